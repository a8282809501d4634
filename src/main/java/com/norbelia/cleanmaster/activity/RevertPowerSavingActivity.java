/*
 * Supplies a layout resource to the base class's onCreate sequence, which inflates it and then
 * runs the two setup hooks defined here.
 */
package com.norbelia.cleanmaster.activity;

import com.norbelia.cleanmaster.R;
import com.norbelia.cleanmaster.base.BaseActivity;

public class RevertPowerSavingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revert_power_saving;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
