package com.norbelia.total.utils

import android.content.Context

object PackageUtils {

    /** Starts the installed app [packageName] at its launcher screen. */
    fun openPackage(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }
}
