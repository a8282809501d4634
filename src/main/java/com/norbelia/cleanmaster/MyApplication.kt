/*
 * Runs the shared AnGuo setup once, when the application process starts.
 */
package com.norbelia.cleanmaster

import com.norbelia.total.AnGuo
import unnamed.BaseApplication

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AnGuo.init(this)
    }

}
