package com.norbelia.total.dialog;

import ii.a_2;

import ji.q_2;

import xh.z_2;

final class SecondaryClickAction extends q_2 implements a_2 {

    final OpenVipTipsPopupwindows popupwindows;

    @Override
    public Object invoke() {
        onClick();
        return z_2.a;
    }

    /**
     * Runs from the second section's button. It calls listener.c(), then q() on the owning popup,
     * never listener.a().
     */
    public final void onClick() {
        this.popupwindows.getListener().c();
        this.popupwindows.q();
    }

    SecondaryClickAction(OpenVipTipsPopupwindows popupwindows) {
        super(0);
        this.popupwindows = popupwindows;
    }
}
