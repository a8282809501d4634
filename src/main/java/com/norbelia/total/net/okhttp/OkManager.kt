package com.norbelia.total.net.okhttp

import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/** The whole body of a response as text ("" when it has none). */
fun bodyString(response: Response): String = response.body?.string() ?: ""

/**
 * Sends requests through OkHttp, one method per callback kind, and hands each result to its
 * callback on the main thread.
 */
object OkManager {

    private const val TAG = "OkManager"
    private val JSON = "application/json; charset=utf-8".toMediaType()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    val client = OkHttpClient()
    private val noRedirectClient by lazy { client.newBuilder().followRedirects(false).build() }

    interface CallBackJsonObject {
        fun onResponse(jsonObject: JSONObject)
    }

    interface CallBackString {
        fun onResponse(result: String?)
    }

    interface CallBackError {
        fun onError(code: Int, body: String)
    }

    private fun enqueue(request: Request, callback: Callback, client: OkHttpClient = this.client) =
        client.newCall(request).enqueue(callback)

    fun asyncGetJsonObjectByUrl(url: String, callback: CallBackJsonObject, errorCallBack: CallBackError) =
        enqueue(Request.Builder().url(url).build(), AsyncGetJsonObjectByUrlCallback1(callback, errorCallBack))

    fun asyncGetStringByUrl(url: String, callback: CallBackString, errorCallBack: CallBackError) =
        enqueue(Request.Builder().url(url).build(), AsyncGetStringByUrlCallback(callback, errorCallBack))

    fun asyncJsonStringByUrl(url: String, callback: CallBackString, errorCallBack: CallBackError) =
        enqueue(Request.Builder().url(url).build(), AsyncJsonStringByUrlCallback(callback, errorCallBack))

    /** Runs the GET on the calling thread; the callbacks still run on the main thread. */
    fun syncJsonObjectByUrl(url: String, callback: CallBackJsonObject, errorCallBack: CallBackError) {
        val call = client.newCall(Request.Builder().url(url).build())
        val handler = SyncJsonObjectByUrlCallback(callback, errorCallBack)
        try {
            call.execute().use { handler.onResponse(call, it) }
        } catch (e: IOException) {
            handler.onFailure(call, e)
        }
    }

    fun sendStringByPost(url: String, params: Map<String, String>, callback: CallBackJsonObject, errorCallBack: CallBackError) {
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        enqueue(Request.Builder().url(url).post(body).build(), SendStringByPostCallback(callback, errorCallBack))
    }

    fun sendJsonStringByPost(url: String, json: String, callback: CallBackJsonObject, errorCallBack: CallBackError) =
        enqueue(Request.Builder().url(url).post(json.toRequestBody(JSON)).build(), SendJsonStringByPostCallback(callback, errorCallBack))

    /** A POST whose parameters travel in the url, with an empty JSON body. */
    fun sendStringByPostJson(url: String, callback: CallBackJsonObject, errorCallBack: CallBackError) =
        enqueue(Request.Builder().url(url).post(JsonRequestBody()).build(), SendStringByPostJsonCallback(callback, errorCallBack))

    fun sendComplexForm(url: String, params: Map<String, String>, files: Map<String, File>, callback: CallBackJsonObject, errorCallBack: CallBackError) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            params.forEach { (k, v) -> addFormDataPart(k, v) }
            files.forEach { (k, f) -> addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType())) }
        }.build()
        enqueue(Request.Builder().url(url).post(body).build(), SendComplexFormCallback(callback, errorCallBack))
    }

    fun sendStringByPut(url: String, json: String, callback: CallBackJsonObject, errorCallBack: CallBackError) =
        enqueue(Request.Builder().url(url).put(json.toRequestBody(JSON)).build(), SendStringByPutCallback1(callback, errorCallBack))

    /** Asks for the url without following redirects and reports where a 302 points. */
    fun getLocation(url: String, callback: CallBackString) =
        enqueue(Request.Builder().url(url).build(), GetLocationCallback(callback), noRedirectClient)

    fun netWordFaild(call: Call, e: IOException) {
        Log.e(TAG, "netWordFaild: " + call.request().url, e)
    }

    fun onSucessJsonObjectMethod(jsonValue: String, callback: CallBackJsonObject) {
        val json = JSONObject(jsonValue)
        handler.post { callback.onResponse(json) }
    }

    fun onSuccessJsonStringMethod(jsonValue: String?, callback: CallBackString) {
        handler.post { callback.onResponse(jsonValue) }
    }

    fun onFailureCallBack(code: Int, body: String, errorCallBack: CallBackError) {
        handler.post { errorCallBack.onError(code, body) }
    }
}
