/*
 * Reads the saved power mode once while setting up its views and shows the matching text. It then
 * closes itself after a fixed delay, with no user action needed.
 */
package com.norbelia.cleanmaster.activity;

import android.os.Handler;
import android.widget.TextView;

import com.norbelia.cleanmaster.R;
import com.norbelia.cleanmaster.base.BaseActivity;

/**
 * Opened by UltraPopupActivity's Apply: shows that the saved power mode ("was"/"mode" = "2") is
 * ultra power saving, then closes.
 */
public class ApplyingUltraActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applying_ultra;
    }

    @Override
    protected void initViews() {
        // A missing preference, or any value other than "2", shows the not-applied text.
        boolean ultra = "2".equals(getSharedPreferences("was", MODE_PRIVATE).getString("mode", null));
        ((TextView) findViewById(R.id.applying_text)).setText(ultra ? R.string.ultra_applied : R.string.ultra_not_applied);
    }

    @Override
    protected void initData() {
        new Handler().postDelayed(this::finish, 2000);
    }
}
