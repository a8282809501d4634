package com.norbelia.total.utils

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/** Other apps: whether one is installed, and getting it. */
object MarketUtils {

    fun isApplicationAvilible(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Downloads the app [name] ([size] MB) from [url] with the system's download manager, whose
     * notification offers to install it once done.
     */
    fun downAppAndInstall(name: String, size: String, context: Context, url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setDescription("$size MB")
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
