/*
 * Shows a web page in a toolbar screen, using the "url" and "title" intent extras. onCreate binds
 * the web view and toolbar through the setters before reading the extras, and onNewIntent rereads
 * them for a reused instance. Back walks web history before closing.
 */
package com.norbelia.total.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;

import com.norbelia.total.R;
import com.norbelia.total.activity.base.AGToolbarThemeActivity;
import com.norbelia.total.utils.ToolbarUtils;
import com.norbelia.total.view.ProgressWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewAcitivity extends AGToolbarThemeActivity {
    public ProgressWebView mWebView;
    public Toolbar mToolbar;
    private final String TAG = "WebViewX5Acitivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setMWebView(findViewById(R.id.forum_context));
        setMToolbar(findViewById(R.id.ag_toolbar));
        initIntentData();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back is consumed either way; other keys return false so they count as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getMWebView().canGoBack()) {
                getMWebView().goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets initIntentData read its extras rather than the original
        // launch's.
        setIntent(intent);
        initIntentData();
    }

    public final void initIntentData() {
        String title = getIntent().getStringExtra("title");
        // A missing title falls back to an empty string before reaching the toolbar helper.
        if (title == null) title = "";
        String url = getIntent().getStringExtra("url");
        ToolbarUtils.INSTANCE.setToobar(title, getMToolbar(), this);
        // A missing url leaves whatever page is already shown, while the toolbar title is still
        // updated.
        if (url != null) {
            getMWebView().loadUrl(url);
        }

    }

    /**
     * Throws an uninitialized-property exception if read before setMWebView stores a view.
     */
    public final ProgressWebView getMWebView() {
        ProgressWebView progressWebView = mWebView;
        if (progressWebView != null) return progressWebView;
        Intrinsics.throwUninitializedPropertyAccessException("mWebView");
        throw null;
    }

    public final void setMWebView(ProgressWebView progressWebView) {
        this.mWebView = progressWebView;
    }

    public final Toolbar getMToolbar() {
        Toolbar toolbar = mToolbar;
        if (toolbar != null) return toolbar;
        Intrinsics.throwUninitializedPropertyAccessException("mToolbar");
        throw null;
    }

    public final void setMToolbar(Toolbar toolbar) {
        this.mToolbar = toolbar;
    }


}
