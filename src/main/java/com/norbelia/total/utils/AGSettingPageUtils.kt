package com.norbelia.total.utils

import android.app.Activity
import com.norbelia.total.utils.pay.AGPayUtils

object AGSettingPageUtils {
    /** The settings' VIP entry: the VIP offer. */
    fun openVip(activity: Activity) {
        AGPayUtils.showVipTips(activity)
    }
}
