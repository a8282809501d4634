package com.norbelia.total.net.okhttp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection

class GetLocationCallback(
    private val callback: OkManager.CallBackString
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        OkManager.netWordFaild(call, e)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // the body is not read: closing it gives the connection back
        response.close()
        // only a redirect is reported, with its target as the result
        if (response.code == HttpURLConnection.HTTP_MOVED_TEMP) {
            // A 302 arrives here only if the client does not follow redirects. A missing Location
            // header passes null to the callback.
            val forwardUrl = response.headers["Location"]
            OkManager.onSuccessJsonStringMethod(forwardUrl, callback)
        }
    }
}
