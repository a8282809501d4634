/*
 * Request body that declares the application/json media type but writes no bytes, so requests
 * using it carry an empty body.
 */
package com.norbelia.total.net.okhttp

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class JsonRequestBody : RequestBody() {
    override fun contentType(): MediaType? {
        return "application/json".toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {}
}
