/*
 * Click callback for the popup's dismiss link, created by ComposeContent around the popup it
 * closes.
 */
package com.norbelia.total.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissClick extends Lambda implements Function0 {
    final CloseAdTipsPopupWindows windows;

    /**
     * Calls dismiss() only. The listener is never notified on dismiss.
     */
    public final void onClick() {
        this.windows.dismiss();
    }

    @Override
    public Object invoke() {
        // Function0 entry point called by the Compose content; returns Unit once the popup is
        // dismissed.
        onClick();
        return Unit.INSTANCE;
    }

    DismissClick(CloseAdTipsPopupWindows $windows) {
        super(0);
        this.windows = $windows;
    }
}
