package com.norbelia.cleanmaster.activity;

import android.os.Bundle;

import com.norbelia.total.AnGuo;
import com.norbelia.total.activity.base.AGBaseActivity;

public final class SplashActivity extends SplashBase {

    public static final int $stable = AGBaseActivity.$stable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands off to MainActivity through AnGuo as soon as base creation finishes.
        AnGuo.INSTANCE.startMain(this, MainActivity.class);
    }

}
