package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangolin ads SDK's entry point (not served by Maven Central). */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
