package com.norbelia.total.utils

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit

object AGFileUtils {

    private val LOG_KEEP_MILLIS = TimeUnit.DAYS.toMillis(7)

    /** Deletes the files of the app's log folder that are more than a week old. */
    fun deleteOldLogFile(context: Context) {
        val oldest = System.currentTimeMillis() - LOG_KEEP_MILLIS
        File(context.getExternalFilesDir(null) ?: context.filesDir, "log").listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
    }
}
