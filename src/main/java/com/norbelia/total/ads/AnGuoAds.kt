/*
 * Loads and shows ads on request, after checking VIP status and whether any provider is allowed.
 * Ad ids come from MMKV first and then from the backend parameters that AnGuo.onCreate stores, so
 * before that reply arrives only ids saved in MMKV work. expressAd fills a container with one
 * express ad; insertAd shows one interstitial or full-screen video.
 */
package com.norbelia.total.ads

import ads.AdManager
import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.InterstitialAd
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.AGLogger
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.ScreenUtil
import com.tencent.mmkv.MMKV

/** The framework's ads; none for a VIP user or without a provider. */
object AnGuoAds {

    private const val TAG = "AnGuoAds"

    /** An ad id: the one stored in MMKV under [key], else the app parameters' one. */
    private fun adId(key: String, fromParams: (AdminParams) -> String?): String? =
        MMKV.defaultMMKV().decodeString(key).takeUnless { it.isNullOrEmpty() }
            ?: AnGuoParams.netWorkParams?.let(fromParams)

    /**
     * True when ads must be skipped: the user is VIP, or no provider is allowed.
     */
    private fun noAds() = AnGuoParams.isVip() || !AdManager.isAdEnabled()

    /** A Pangolin express ad across [container], [marginDp] left free on each side. */
    fun expressAd(activity: Activity, container: ViewGroup, marginDp: Int) {
        val id = adId("pangolin_express_id") { it.pangolin_express_id }
        // Without an id from either source, nothing loads.
        if (noAds() || id.isNullOrEmpty()) return
        // Example: a screen width of 1080 at density 3 with marginDp 16 gives 1080 − 2·16·3 = 984.
        val width = ScreenUtil.getScreenWidth(activity) - 2 * marginDp * activity.resources.displayMetrics.density
        val slot = AdSlot.Builder().setCodeId(id).setExpressViewAcceptedSize(width, 0f).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) = AGLogger.e(TAG, "expressAd: $code $message")

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result leaves the container as it was.
                val ad = ads.firstOrNull() ?: return
                // Clearing first makes a repeated load replace the old ad rather than add a second
                // one.
                container.removeAllViews()
                container.addView(ad.expressAdView)
                ad.render()
            }
        })
    }

    /** The VIP offer's "watch an ad": an interstitial (Huawei) or a full-screen video (Pangolin). */
    fun insertAd(activity: Activity) {
        if (noAds()) return
        if (AnGuoParams.canUseHuawei()) {
            val ad = InterstitialAd(activity)
            ad.setAdId(adId("huawei_insert_id") { it.huawei_insert_id })
            ad.setAdListener(object : AdListener() {
                override fun onAdLoaded() = ad.show(activity)
            })
            ad.loadAd(AdParam.Builder().build())
            // Stops here so that one call loads only one provider's ad.
            return
        }
        val slot = AdSlot.Builder().setCodeId(adId("pangolin_new_insert_id") { it.pangolin_new_insert_id }).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) = AGLogger.e(TAG, "insertAd: $code $message")
            // The video is shown as soon as it loads; the cache callbacks do nothing.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) = ad.showFullScreenVideoAd(activity)
            override fun onFullScreenVideoCached() {}
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {}
        })
    }
}
