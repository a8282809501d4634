package com.norbelia.total.net.okhttp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class AsyncGetStringByUrlCallback(
    private val callback: OkManager.CallBackString,
    private val errorCallBack: OkManager.CallBackError
) : Callback {
    /**
     * Transport failures go to netWordFaild; errorCallBack only ever receives non-2xx responses.
     */
    override fun onFailure(call: Call, e: IOException) {
        OkManager.netWordFaild(call, e)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // throws when the response did not come from the network
        response.networkResponse!!.request.headers
        // Reached only when the networkResponse check passes. A 2xx body goes to the string
        // callback, and any other status goes to errorCallBack.
        if (response.isSuccessful) {
            OkManager.onSuccessJsonStringMethod(bodyString(response), callback)
        } else {
            OkManager.onFailureCallBack(response.code, bodyString(response), errorCallBack)
        }
    }
}
