/*
 * Turns an OkHttp result into OkManager callbacks: a status in 200..299 gives its body to the
 * object callback, any other status gives code and body to the error callback, and I/O failures go
 * to netWordFaild.
 */
package com.norbelia.total.net.okhttp

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class AsyncGetJsonObjectByUrlCallback2(
    private val callback: OkManager.CallBackJsonObject,
    private val errorCallBack: OkManager.CallBackError
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        OkManager.netWordFaild(call, e)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // networkResponse is null when no network request was made, and the !! then throws before
        // any callback runs.
        Log.e("OkManager", "onResponse:requestHeaders   " + response.networkResponse!!.request.headers)
        Log.e("OkManager", "onResponse:response   $response")
        if (response.isSuccessful) {
            OkManager.onSucessJsonObjectMethod(bodyString(response), callback)
        } else {
            OkManager.onFailureCallBack(response.code, bodyString(response), errorCallBack)
        }
    }
}
