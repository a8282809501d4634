/*
 * Splits an OkHttp result three ways: I/O failures go to netWordFaild, a 2xx response passes its
 * body to the object callback, and any other status, say 503, passes 503 and the body to the error
 * callback.
 */
package com.norbelia.total.net.okhttp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp 的回调
 */
class SyncJsonObjectByUrlCallback(
    private val callback: OkManager.CallBackJsonObject,
    private val errorCallBack: OkManager.CallBackError
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        OkManager.netWordFaild(call, e)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            OkManager.onSucessJsonObjectMethod(bodyString(response), callback)
        } else {
            OkManager.onFailureCallBack(response.code, bodyString(response), errorCallBack)
        }
    }
}
