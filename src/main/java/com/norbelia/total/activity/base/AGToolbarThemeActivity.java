/*
 * Applies the toolbar theme for every subclass at creation.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;

import com.norbelia.total.R;

/** Base of the screens that set their own Toolbar as the action bar: its theme has no action bar. */
public class AGToolbarThemeActivity extends AGBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, where AppCompat builds the window from the theme.
        setTheme(R.style.AGToolbarTheme);
        super.onCreate(savedInstanceState);
    }
}
