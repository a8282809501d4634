package com.norbelia.total.activity.base;

/** Base of the main activity, below AGMainActivity. */
public class AGMenuAdActivity extends AGBaseActivity {
}
