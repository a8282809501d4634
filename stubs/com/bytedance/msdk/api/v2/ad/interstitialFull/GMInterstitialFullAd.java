package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the GroMore ads SDK's full-screen interstitial (not served by Maven Central):
 * loading succeeds at once (loaded, then cached, on the main thread) and showing only logs.
 */
public class GMInterstitialFullAd {
    private static final String TAG = "GroMoreAds";
    private final String adUnitId;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
    }

    public void showAd(Activity activity) {
        Log.i(TAG, "show interstitial full " + adUnitId);
    }
}
