package com.norbelia.total.utils

import com.norbelia.total.bean.AdminParams
import com.tencent.mmkv.MMKV
import pay.PayStandIn

/** What the framework knows of the app at run time. */
object AnGuoParams {

    /** The app parameters from the backend; null until the main screen has fetched them. */
    var netWorkParams: AdminParams? = null

    /** VIP comes from the billing service alone. */
    fun isVip(): Boolean = PayStandIn.isPaid()

    /** The ad provider in use: MMKV "ad_platform" = huawei, gromore, pangolin (the default) or none. */
    private fun adPlatform(): String = MMKV.defaultMMKV().decodeString("ad_platform") ?: "pangolin"

    fun canUseHuawei(): Boolean = adPlatform() == "huawei"

    fun canUseGroMore(): Boolean = adPlatform() == "gromore"

    fun canUsePangolin(): Boolean = adPlatform() == "pangolin"
}
