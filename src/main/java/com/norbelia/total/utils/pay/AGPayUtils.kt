package com.norbelia.total.utils.pay

import android.app.Activity
import android.content.Context
import com.norbelia.total.R
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.dialog.OpenVipTipsPopupwindows
import listener.VipTipsListener
import pay.PayStandIn
import com.hjq.toast.ToastUtils

object AGPayUtils {

    /** The VIP offer: open VIP through the billing service, or watch an ad instead. */
    fun showVipTips(activity: Activity) {
        OpenVipTipsPopupwindows(activity, object : VipTipsListener {
            override fun a() = openVip(activity)
            override fun b() = ToastUtils.show(R.string.vip_active)
            override fun c() = AnGuoAds.insertAd(activity)
        }, "").show()
    }

    /** Starts the purchase; the user is told when it did not make him VIP. */
    fun openVip(activity: Activity) {
        if (!PayStandIn.pay(activity)) {
            ToastUtils.show(R.string.vip_pay_unpaid)
        }
    }

    /** Calls [callback] whenever the billing state changes. */
    fun checkVip(context: Context, callback: () -> Unit) {
        PayStandIn.addListener { callback() }
    }
}
