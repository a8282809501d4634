package com.norbelia.total.dialog;

import ii.a_2;

import ji.q_2;

import xh.z_2;

final class DismissClick extends q_2 implements a_2 {
    final CloseAdTipsPopupWindows windows;

    /**
     * Calls q() only. The listener is never notified on dismiss.
     */
    public final void onClick() {
        this.windows.q();
    }

    @Override
    public Object invoke() {
        onClick();
        return z_2.a;
    }

    DismissClick(CloseAdTipsPopupWindows $windows) {
        super(0);
        this.windows = $windows;
    }
}
