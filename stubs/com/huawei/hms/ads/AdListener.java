package com.huawei.hms.ads;

/** Stand-in for the Huawei ads SDK's AdListener (not served by Maven Central): does nothing by default. */
public class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(int code) {
    }

    public void onAdLoaded() {
    }
}
