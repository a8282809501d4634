package com.norbelia.total.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SecondaryClickAction extends Lambda implements Function0 {

    final OpenVipTipsPopupwindows popupwindows;

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    /**
     * Runs from the second section's button. It calls listener.c(), then dismiss() on the owning popup,
     * never listener.a().
     */
    public final void onClick() {
        this.popupwindows.getListener().c();
        this.popupwindows.dismiss();
    }

    SecondaryClickAction(OpenVipTipsPopupwindows popupwindows) {
        super(0);
        this.popupwindows = popupwindows;
    }
}
