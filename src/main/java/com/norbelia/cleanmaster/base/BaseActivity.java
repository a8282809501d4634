/*
 * Fixes the startup order for subclasses: onCreate sets the layout from getLayoutId, then calls
 * initViews, then initData.
 */
package com.norbelia.cleanmaster.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norbelia.total.activity.base.AGBaseActivity;

public abstract class BaseActivity extends AGBaseActivity  {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews so that views looked up there already exist.
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();
}
