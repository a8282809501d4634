package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by Maven Central): show()
 * inflates the layout F() into the popup, runs the hook X() once and shows the popup in a dialog;
 * q() dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {

    private ComponentDialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int F();

    protected void X() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(F(), this, true);
            X();
            dialog = new ComponentDialog(getContext());
            dialog.setContentView(this);
        }
        dialog.show();
        return this;
    }

    public void q() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
