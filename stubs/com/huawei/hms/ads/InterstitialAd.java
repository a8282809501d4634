package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Huawei ads SDK's InterstitialAd (not served by Maven Central): loading succeeds
 * at once (reported on the main thread, like the SDK's callbacks) and showing only logs. Clicks
 * and closes come only from a test's call to the listener.
 */
public class InterstitialAd {
    private static final String TAG = "HuaweiAds";
    private String adId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        Log.i(TAG, "show interstitial " + adId);
    }
}
