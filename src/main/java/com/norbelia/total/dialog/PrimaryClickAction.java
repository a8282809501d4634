package com.norbelia.total.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrimaryClickAction extends Lambda implements Function0 {

    final OpenVipTipsPopupwindows popupwindows;

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    /**
     * Runs from the first section's button. It calls listener.a(), then dismiss() on the owning popup.
     */
    public final void onClick() {
        this.popupwindows.getListener().a();
        this.popupwindows.dismiss();
    }

    PrimaryClickAction(OpenVipTipsPopupwindows popupwindows) {
        super(0);
        this.popupwindows = popupwindows;
    }
}
