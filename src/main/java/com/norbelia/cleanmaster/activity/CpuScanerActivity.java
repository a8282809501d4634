/*
 * A single-fragment host: the shared host layout's container gets CoolDownFragment, which does all
 * the work.
 */
package com.norbelia.cleanmaster.activity;

import com.norbelia.cleanmaster.R;
import com.norbelia.cleanmaster.base.BaseActivity;

import unnamed.CoolDownFragment;

/**
 * CPU cooling screen, opened by the main screen's CPU tile: hosts CoolDownFragment.
 */
public class CpuScanerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initViews() {
        // After recreation the restored fragment is already in the container, so only a first
        // creation adds one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CoolDownFragment()).commit();
        }
    }

    @Override
    protected void initData() {
    }
}
