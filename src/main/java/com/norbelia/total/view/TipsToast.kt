package com.norbelia.total.view

import android.content.Context
import com.hjq.toast.ToastUtils

/** Short tips shown to the user as a toast. */
class TipsToast {
    companion object {
        fun showTips(context: Context, msg: String?) {
            ToastUtils.show(msg ?: "")
        }
    }
}
