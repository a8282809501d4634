/*
 * Wraps one GroMore interstitial per load for the given activity. loadAdWithCallback creates and
 * loads it, the caller's callback hears the result, and getGMInterstitialFullAd hands it out for
 * showing.
 */
package com.norbelia.total.ads.gromore

import android.app.Activity
import android.util.Log
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback

/** Loads one GroMore full-screen interstitial and reports to [callback]. */
class AdInterstitialFullManager(
    private val activity: Activity,
    private val callback: GMInterstitialFullAdLoadCallback
) {
    /**
     * Null until the first load; each load replaces it, along with the remembered unit id.
     */
    private var ad: GMInterstitialFullAd? = null
    private var adUnitId: String? = null

    fun getGMInterstitialFullAd(): GMInterstitialFullAd? = ad

    fun loadAdWithCallback(adUnitId: String?) {
        this.adUnitId = adUnitId
        ad = GMInterstitialFullAd(activity, adUnitId).also { it.loadAd(callback) }
    }

    fun printLoadAdInfo() = Log.d(TAG, "loaded $adUnitId, ready: ${ad?.isReady}")

    fun printLoadFailAdnInfo() = Log.d(TAG, "failed networks of $adUnitId: none")

    fun printSHowAdInfo() = Log.d(TAG, "shown $adUnitId")

    private companion object {
        const val TAG = "AdInterstitialFull"
    }
}
