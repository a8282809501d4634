package com.norbelia.total.activity.base;

/** Base of the toolbar screens. */
public class AGBaseToolBarActivity extends AGToolbarThemeActivity {
}
