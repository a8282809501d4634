package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for the Pangolin ads SDK's express (banner) ad (not served by Maven Central): an empty view; render only logs. */
public class TTNativeExpressAd {
    private static final String TAG = "PangolinAds";
    private final View view;
    private final String codeId;

    TTNativeExpressAd(Context context, String codeId) {
        this.view = new View(context);
        this.codeId = codeId;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        Log.i(TAG, "render express ad " + codeId);
    }
}
