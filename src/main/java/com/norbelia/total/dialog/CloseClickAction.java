package com.norbelia.total.dialog;

import ii.a_2;

import ji.q_2;

import xh.z_2;

final class CloseClickAction extends q_2 implements a_2 {

    final OpenVipTipsPopupwindows popupwindows;

    @Override
    public Object invoke() {
        onClick();
        return z_2.a;
    }

    /**
     * Runs from the always-shown bottom button. It calls only q(), so no listener method runs.
     */
    public final void onClick() {
        this.popupwindows.q();
    }

    CloseClickAction(OpenVipTipsPopupwindows popupwindows) {
        super(0);
        this.popupwindows = popupwindows;
    }
}
