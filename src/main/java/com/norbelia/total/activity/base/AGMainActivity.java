/*
 * Main activity that runs the menu and ad base class setup first, then passes its creation and
 * back presses on to the AnGuo singleton.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import com.norbelia.total.AnGuo;

public class AGMainActivity extends AGMenuAdActivity {

    private final String TAG = "AGMainActivity";

    @Override
    public void onBackPressed() {
        AnGuo.INSTANCE.onBackPressed(this, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnGuo.INSTANCE.onCreate(this);
    }
}
