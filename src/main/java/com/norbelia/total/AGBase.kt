/*
 * Holds app-wide state and runs startup. init first initializes AppInitializer, then schedules
 * removal of old log files on an IO task.
 */
package com.norbelia.total

import android.annotation.SuppressLint
import android.app.Application
import com.norbelia.total.utils.AGFileUtils
import com.norbelia.total.utils.CoroutineTask
import unnamed.AppInitializer

object AGBase {

    @SuppressLint("StaticFieldLeak")
    lateinit var mContext: Application
    var mDebug: Boolean = false


    /**
     * init log
     */
    private fun initLog(application: Application) {
        // The deletion runs off the main thread, and any Throwable is swallowed, so a failed
        // cleanup never stops startup.
        CoroutineTask.runIOTask {
            try {
                AGFileUtils.deleteOldLogFile(application)
            } catch (e: Throwable) {
                // 删除失败时忽略
            }
        }
    }

    fun init(application: Application) {

        AppInitializer.initialize(application)

        /**
         * 在启动时删除旧的日志文件
         */
        initLog(application)


    }
}
