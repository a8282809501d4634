package com.norbelia.total.utils

import android.content.pm.PackageManager
import com.norbelia.total.AGBase

/** The app's distribution channel. */
object UmUtils {

    /** The channel set in the manifest's meta-data UMENG_CHANNEL, null when there is none. */
    fun getUmChannel(): String? {
        val context = AGBase.mContext
        return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL")
    }
}
