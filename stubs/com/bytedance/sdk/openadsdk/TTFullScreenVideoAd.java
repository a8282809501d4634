package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Pangolin ads SDK's full-screen video ad (not served by Maven Central): showing
 * only logs; a skip comes only from a test's call to skipVideo() on the ad last shown.
 */
public class TTFullScreenVideoAd {
    private static final String TAG = "PangolinAds";
    private static TTFullScreenVideoAd lastShown;
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    /**
     * No interaction callback follows, so onAdShow and onAdClose never fire; the SDK calls them as
     * the video appears and closes.
     */
    public void showFullScreenVideoAd(Activity activity) {
        lastShown = this;
        Log.i(TAG, "show full screen video " + codeId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** For tests: the ad last shown. */
    public static TTFullScreenVideoAd getLastShown() {
        return lastShown;
    }

    /** For tests: the user skips the video. */
    public void skipVideo() {
        listener.onSkippedVideo();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
