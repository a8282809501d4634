package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the GroMore ads SDK's full-screen interstitial (not served by Maven Central):
 * loading succeeds at once (loaded, then cached, on the main thread) and showing only logs; a skip
 * comes only from a test's call to skipVideo() on the ad last shown.
 */
public class GMInterstitialFullAd {
    private static final String TAG = "GroMoreAds";
    private static GMInterstitialFullAd lastShown;
    private final String adUnitId;
    private boolean ready;
    private GMInterstitialFullAdListener listener;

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
        this.listener = listener;
    }

    /**
     * No listener callback follows, so onInterstitialFullShow and onInterstitialFullClosed never
     * fire; the SDK reports both as the ad opens and closes.
     */
    public void showAd(Activity activity) {
        lastShown = this;
        Log.i(TAG, "show interstitial full " + adUnitId);
    }

    /** For tests: the ad last shown. */
    public static GMInterstitialFullAd getLastShown() {
        return lastShown;
    }

    /** For tests: the user skips the video. */
    public void skipVideo() {
        listener.onSkippedVideo();
    }
}
