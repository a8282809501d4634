/*
 * A single-fragment host: the layout supplies one container, and the activity fills it with
 * MemoryCleanFragment, which does all the work.
 */
package com.norbelia.cleanmaster.activity;

import com.norbelia.cleanmaster.R;
import com.norbelia.cleanmaster.base.BaseActivity;

import unnamed.MemoryCleanFragment;

/**
 * Battery saver screen, opened by the main screen's battery tile: hosts MemoryCleanFragment, which
 * saves battery by closing background apps.
 */
public class BatterySaverBlackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initViews() {
        // When the activity is recreated, the fragment manager restores the old fragment; this
        // check keeps a second one from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MemoryCleanFragment()).commit();
        }
    }

    @Override
    protected void initData() {
    }
}
