/*
 * Entry points that the app's screens call at fixed lifecycle moments: init at startup, startMain
 * from the splash screen, and onCreate and onBackPressed from the main screen. The menu methods
 * are called from the activities' own menu callbacks. onCreate stores the backend parameters in
 * AnGuoParams, where the ad code reads them.
 */
package com.norbelia.total

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.norbelia.total.net.retrofit.usecase.AGApiUseCase
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.AnGuoParams
import com.hjq.toast.ToastUtils

/** The framework's entry points, called by the app's application and activities. */
object AnGuo {

    private const val TAG = "AnGuo"
    private const val EXIT_INTERVAL = 2000L
    /**
     * Time of the last press not yet followed by an exit; 0 means none. Every activity that calls
     * onBackPressed shares it.
     */
    private var lastBackPressed = 0L

    fun init(application: Application) {
        AGBase.init(application)
    }

    /** Opens the app's main screen and closes the calling (splash) screen. */
    fun startMain(activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
        activity.finish()
    }

    /** The main screen fetches the app parameters from the backend and keeps them. */
    fun onCreate(mainActivity: Activity) {
        // Only success replaces netWorkParams; an error is logged, and the earlier value, possibly
        // null, stays.
        AGApiUseCase().getNetWorkParams(mainActivity.packageName).subscribe(
            { AnGuoParams.netWorkParams = it },
            { AGLogger.e(TAG, "getNetWorkParams: " + it.message) })
    }

    /**
     * Back on the main screen: the first press only says how to leave; a second one within two
     * seconds runs onExit and leaves, to the background when moveTaskToBack is set.
     */
    fun onBackPressed(activity: Activity, onExit: (() -> Unit)?, moveTaskToBack: Boolean) {
        val now = System.currentTimeMillis()
        // Example: a press at 10000 ms stores 10000 and only shows the toast. A press at 11500 ms
        // is 1500 apart, not over 2000, so the app leaves.
        if (now - lastBackPressed > EXIT_INTERVAL) {
            lastBackPressed = now
            ToastUtils.show(R.string.ag_press_again_exit)
            return
        }
        // Reset so that the press after leaving starts a new two-press sequence.
        lastBackPressed = 0L
        onExit?.invoke()
        if (moveTaskToBack) activity.moveTaskToBack(true) else activity.finish()
    }

    /**
     * The framework's options menu: one item titled [title] (none when null), in the bar when
     * [showAsAction], enabled when [enabled].
     */
    fun onCreateOptionsMenu(menu: Menu, title: CharSequence?, showAsAction: Boolean, enabled: Boolean) {
        if (title == null) return
        menu.add(title).setEnabled(enabled)
            .setShowAsAction(if (showAsAction) MenuItem.SHOW_AS_ACTION_IF_ROOM else MenuItem.SHOW_AS_ACTION_NEVER)
    }

    /** The framework's menu items are fixed when created: nothing changes before each showing. */
    fun onPrepareOptionMenu(menu: Menu) {
    }

    /** The action bar's back arrow closes the screen. */
    fun onOptionsItemSelected(item: MenuItem, activity: Activity): Boolean {
        // Returning false for any other item lets the activity handle it.
        if (item.itemId != android.R.id.home) return false
        activity.finish()
        return true
    }
}
