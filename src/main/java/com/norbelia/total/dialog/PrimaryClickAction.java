package com.norbelia.total.dialog;

import ii.a_2;

import ji.q_2;

import xh.z_2;

final class PrimaryClickAction extends q_2 implements a_2 {

    final OpenVipTipsPopupwindows popupwindows;

    @Override
    public Object invoke() {
        onClick();
        return z_2.a;
    }

    /**
     * Runs from the first section's button. It calls listener.a(), then q() on the owning popup.
     */
    public final void onClick() {
        this.popupwindows.getListener().a();
        this.popupwindows.q();
    }

    PrimaryClickAction(OpenVipTipsPopupwindows popupwindows) {
        super(0);
        this.popupwindows = popupwindows;
    }
}
