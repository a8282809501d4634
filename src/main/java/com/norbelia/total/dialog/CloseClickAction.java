package com.norbelia.total.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CloseClickAction extends Lambda implements Function0 {

    final OpenVipTipsPopupwindows popupwindows;

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    /**
     * Runs from the always-shown bottom button. It calls only dismiss(), so no listener method runs.
     */
    public final void onClick() {
        this.popupwindows.dismiss();
    }

    CloseClickAction(OpenVipTipsPopupwindows popupwindows) {
        super(0);
        this.popupwindows = popupwindows;
    }
}
