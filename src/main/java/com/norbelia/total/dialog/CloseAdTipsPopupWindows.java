/*
 * Popup built on the XPopup BasePopupView whose body is drawn with Jetpack Compose. After the base
 * onCreate inflates the layout from getImplLayoutId, onCreate finds the ComposeView in it, stores
 * it and gives it ComposeContent as content. ComposeContent renders CloseAdTipsContent with three
 * click callbacks. PrimaryActionClick and SecondaryActionClick report to the listener before they
 * dismiss; DismissClick only dismisses.
 */
package com.norbelia.total.dialog;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.lxj.xpopup.core.BasePopupView;
import com.norbelia.total.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listener.CloseAdTipsDialogListener;

public final class CloseAdTipsPopupWindows extends BasePopupView {
    /**
     * Set through setComposeView in onCreate. Read it with getComposeView, which throws while it
     * is still null.
     */
    public ComposeView composeView;
    /**
     * Non-null listener that the primary and secondary actions report to; the dismiss link never
     * calls it.
     */
    private final CloseAdTipsDialogListener listener;
    private final String tag;

    public CloseAdTipsPopupWindows(Context context, CloseAdTipsDialogListener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.tag = "CloseAdTipsDialogListener";
    }

    private final void initCompose(ComposeView composeView) {
        // The composable lambda wraps ComposeContent so the Compose runtime can call it with a
        // Composer and change flags.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(863769707, true, new ComposeContent(this)));
    }

    /**
     * Supplies the layout inflated for the popup. It must contain R.id.composeView, which X looks
     * up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.close_ad_tips_popup;
    }

    /**
     * The compose view is looked up here, after super.onCreate(), so getComposeView has no value before
     * this runs.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        View findViewById = findViewById(R.id.composeView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<ComposeView>(R.id.composeView)");
        setComposeView((ComposeView) findViewById);
        initCompose(getComposeView());
    }

    /**
     * Intrinsics throws here if onCreate has not run yet, so callers never get null back.
     */
    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("composeView");
        return null;
    }

    public final CloseAdTipsDialogListener getListener() {
        return this.listener;
    }

    public final void setComposeView(ComposeView composeView) {
        Intrinsics.checkNotNullParameter(composeView, "<set-?>");
        this.composeView = composeView;
    }

    /**
     * Holds the popup so each click callback it creates can reach the listener and dismiss().
     */
    static final class ComposeContent extends Lambda implements Function2 {
        final CloseAdTipsPopupWindows windows;

        ComposeContent(CloseAdTipsPopupWindows $windows) {
            super(2);
            this.windows = $windows;
        }

        /**
         * Builds the popup column: the VIP section, the ad section, then the dismiss link.
         */
        public final void drawContent(Composer composer, int changed) {
            TipsPopupContentKt.CloseAdTipsContent(new PrimaryActionClick(windows), new SecondaryActionClick(windows),
                    new DismissClick(windows), composer, 0);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // p1 is the Composer and p2 the change flags from the runtime. drawContent does not
            // read the flags and passes 0 on.
            drawContent((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
