package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the Pangolin ads SDK's TTAdManager (not served by Maven Central). */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
