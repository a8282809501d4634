/*
 * Splash screen that, after base setup, passes itself and MainActivity.class to
 * AnGuo.INSTANCE.startMain.
 */
package com.norbelia.cleanmaster.activity;

import android.os.Bundle;

import com.norbelia.total.AnGuo;

public final class SplashActivity extends SplashBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnGuo.INSTANCE.startMain(this, MainActivity.class);
    }

}
