/*
 * Click callback for the popup's primary action, created by ComposeContent around the popup it
 * closes.
 */
package com.norbelia.total.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrimaryActionClick extends Lambda implements Function0 {
    final CloseAdTipsPopupWindows windows;

    /**
     * Notifies the listener first, then calls dismiss() on the popup.
     */
    public final void onClick() {
        this.windows.getListener().onPrimaryAction();
        this.windows.dismiss();
    }

    @Override
    public Object invoke() {
        // Function0 entry point called by the Compose content; returns Unit after the listener has
        // run and the popup is dismissed.
        onClick();
        return Unit.INSTANCE;
    }

    PrimaryActionClick(CloseAdTipsPopupWindows $windows) {
        super(0);
        this.windows = $windows;
    }
}
