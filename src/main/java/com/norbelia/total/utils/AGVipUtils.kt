package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import com.norbelia.total.utils.pay.AGPayUtils

object AGVipUtils {
    /** Runs [block] for a VIP user; anyone else gets the VIP offer instead. */
    fun vipFunction(context: Context, block: () -> Unit) {
        if (AnGuoParams.isVip()) {
            block()
        } else if (context is Activity) {
            AGPayUtils.showVipTips(context)
        }
    }
}
