/*
 * Gives every subclass one loading dialog, created on the first showLoading and reused after that,
 * which only dismissLoading can close.
 */
package com.norbelia.total.activity.base

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/** Base of the framework's activities: an AppCompat activity that can show a loading dialog. */
open class AGBaseActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    fun showLoading() {
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        loadingDialog = dialog
        dialog.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing on the window being
        // destroyed.
        dismissLoading()
        super.onDestroy()
    }
}
