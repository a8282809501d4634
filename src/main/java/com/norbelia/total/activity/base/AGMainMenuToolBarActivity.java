/*
 * Toolbar activity subclass that adds only a fixed tag string.
 */
package com.norbelia.total.activity.base;

public class AGMainMenuToolBarActivity extends AGBaseToolBarActivity {
    private final String tag = "AGMainActivity";
}
