package com.norbelia.total.utils

import android.util.Log

object AGLogger {
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
