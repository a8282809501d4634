/*
 * Delivers an OkHttp result as a string: a 2xx body goes to the string callback, any other status
 * sends its code and body to the error callback, and I/O failures go to netWordFaild.
 */
package com.norbelia.total.net.okhttp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class AsyncJsonStringByUrlCallback(
    private val callback: OkManager.CallBackString,
    private val errorCallBack: OkManager.CallBackError
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        OkManager.netWordFaild(call, e)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        if (response.isSuccessful) {
            OkManager.onSuccessJsonStringMethod(bodyString(response), callback)
        } else {
            OkManager.onFailureCallBack(code, bodyString(response), errorCallBack)
        }
    }
}
