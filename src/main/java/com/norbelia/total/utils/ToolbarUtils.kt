package com.norbelia.total.utils

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** Makes a screen's own Toolbar its action bar. */
object ToolbarUtils {

    fun setToobar(@StringRes title: Int, toolbar: Toolbar, activity: AppCompatActivity) =
        setToobar(activity.getString(title), toolbar, activity)

    /** Shows [title] on [toolbar], which becomes the action bar with a back arrow. */
    fun setToobar(title: String, toolbar: Toolbar, activity: AppCompatActivity) {
        toolbar.title = title
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
