package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by Maven Central): show()
 * inflates the layout getImplLayoutId() into the popup, runs the hook onCreate() once and shows the
 * popup in a dialog; dismiss() dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {

    private ComponentDialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            dialog = new ComponentDialog(getContext());
            dialog.setContentView(this);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
