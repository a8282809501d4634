package com.norbelia.total.dialog;

import ii.a_2;

import ji.q_2;

import xh.z_2;

/**
 * Click action for the button in the VIP section of CloseAdTipsPopupWindows.
 */
final class PrimaryActionClick extends q_2 implements a_2 {
    final CloseAdTipsPopupWindows windows;

    /**
     * Notifies the listener first, then calls q() on the popup.
     */
    public final void onClick() {
        this.windows.getListener().onPrimaryAction();
        this.windows.q();
    }

    @Override
    public Object invoke() {
        onClick();
        return z_2.a;
    }

    PrimaryActionClick(CloseAdTipsPopupWindows $windows) {
        super(0);
        this.windows = $windows;
    }
}
