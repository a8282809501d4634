/*
 * Shows a popup on XPopup's BasePopupView whose body is Jetpack Compose content in a ComposeView
 * from the inflated layout. onCreate finds that view, stores it, then initView starts a VIP check
 * through AGPayUtils and sets content with three click actions bound to this popup. The VIP
 * callback calls listener.b() and dismisses only when VipStateUtils reports VIP, apart from any
 * click. The composeView field is filled in onCreate, so getComposeView must not run earlier.
 */
package com.norbelia.total.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.lxj.xpopup.core.BasePopupView;
import com.norbelia.total.R;
import com.norbelia.total.utils.VipStateUtils;
import com.norbelia.total.utils.pay.AGPayUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listener.VipTipsListener;

public final class OpenVipTipsPopupwindows extends BasePopupView {

    public ComposeView composeView;
    private final VipTipsListener listener;
    /**
     * Only used as a flag for the content: a non-empty value gives true, an empty string gives
     * false.
     */
    private final String funName;

    public OpenVipTipsPopupwindows(Context context, VipTipsListener listener, String funName) {
        super(context);
        // Each check throws at construction on a null argument, so funName and listener are
        // non-null in every later method.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(funName, "funName");
        this.listener = listener;
        this.funName = funName;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.open_vip_tips_popup;
    }

    @Override
    protected void onCreate() {
        // The base class must finish its own creation before its layout can be searched by id.
        super.onCreate();
        // The view with id R.id.composeView must be a ComposeView; any other type makes the cast
        // below throw.
        View viewById = findViewById(R.id.composeView);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById<ComposeView>(R.id.composeView)");
        setComposeView((ComposeView) viewById);
        initView(getComposeView());
    }

    private final void initView(ComposeView composeView) {
        // Notifies the listener and closes the popup when the VIP check passes.
        final class VipCheckCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                onCallback();
                return Unit.INSTANCE;
            }

            /**
             * Does nothing unless VipStateUtils reports VIP. Only then are listener.b() and dismiss()
             * called, in that order.
             */
            public final void onCallback() {
                if (VipStateUtils.INSTANCE.isVip()) {
                    listener.b();
                    OpenVipTipsPopupwindows.this.dismiss();
                }
            }

            VipCheckCallback() {
                super(0);
            }
        }
        // The check starts before content is set, and its callback can dismiss the popup before
        // the user taps anything.
        AGPayUtils.INSTANCE.checkVip(getContext(), new VipCheckCallback());
        final class PopupContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object obj, Object obj2) {
                render(((Composer) obj), ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void render(Composer composer, int changed) {
                // The constructor check keeps funName non-null, so this is true only when it has
                // at least one character, for example "x" gives true.
                TipsPopupContentKt.OpenVipTipsContent(!TextUtils.isEmpty(OpenVipTipsPopupwindows.this.getFunName()),
                        new PrimaryClickAction(OpenVipTipsPopupwindows.this), new SecondaryClickAction(OpenVipTipsPopupwindows.this),
                        new CloseClickAction(OpenVipTipsPopupwindows.this), composer, 0);
            }

            PopupContent() {
                super(2);
            }
        }
        // The composable lambda wraps PopupContent so Compose calls render with its Composer and
        // change flags.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-603477141, true, new PopupContent()));
    }

    /**
     * If setComposeView has not run yet, this throws UninitializedPropertyAccessException.
     */
    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("composeView");
        return null;
    }

    public final String getFunName() {
        return this.funName;
    }

    public final VipTipsListener getListener() {
        return this.listener;
    }

    public final void setComposeView(ComposeView composeView) {
        // Null is rejected, so once set, getComposeView cannot reach its throwing branch again.
        Intrinsics.checkNotNullParameter(composeView, "<set-?>");
        this.composeView = composeView;
    }
}
