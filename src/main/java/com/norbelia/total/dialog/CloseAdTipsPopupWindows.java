package com.norbelia.total.dialog;

import android.content.Context;
import android.view.View;

import ads.AdManager;
import ads.AdPreferences;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

import c0.g_2;

import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AdminParamsUtils;
import com.lxj.xpopup.core.BasePopupView;

import g0.w1_2;

import ji.p_2;
import ji.q_2;

import k2.h_2;
import k2.t_2;

import listener.CloseAdTipsDialogListener;

import n0.f_2;
import n0.l2_2;
import n0.m_2;
import n0.n3_2;
import n0.o_2;
import n0.w_2;

import q1.f0_2;

import resources.Ids;
import resources.Layouts;
import resources.Strings;

import theme.AppColors;

import vip.VipManager;

import w.j0_2;

import xh.z_2;

import y0.b_2;

/**
 * Popup whose body is a ComposeView. It shows an optional VIP section, an optional ad section and
 * an always-present dismiss link. The listener is set once in the constructor.
 */
public final class CloseAdTipsPopupWindows extends BasePopupView {
    public ComposeView composeView;
    private final CloseAdTipsDialogListener listener;
    private final String tag;

    public CloseAdTipsPopupWindows(Context context, CloseAdTipsDialogListener listener) {
        super(context);
        p_2.g(context, "context");
        p_2.g(listener, "listener");
        this.listener = listener;
        this.tag = "CloseAdTipsDialogListener";
    }

    private final void initCompose(ComposeView composeView) {
        composeView.o(u0.c_2.c(863769707, true, new ComposeContent(this)));
    }

    /**
     * Supplies the layout inflated for the popup. It must contain Ids.composeView, which X looks
     * up.
     */
    @Override
    protected int F() {
        return Layouts.closeAdTipsPopup;
    }

    /**
     * The compose view is looked up here, after super.X(), so getComposeView has no value before
     * this runs.
     */
    @Override
    protected void X() {
        super.X();
        View findViewById = findViewById(Ids.composeView);
        p_2.f(findViewById, "findViewById<ComposeView>(R.id.composeView)");
        setComposeView((ComposeView) findViewById);
        initCompose(getComposeView());
    }

    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        p_2.x("composeView");
        return null;
    }

    public final CloseAdTipsDialogListener getListener() {
        return this.listener;
    }

    public final void setComposeView(ComposeView composeView) {
        p_2.g(composeView, "<set-?>");
        this.composeView = composeView;
    }

    static final class ComposeContent extends q_2 implements ii.p_2 {
        final CloseAdTipsPopupWindows windows;

        ComposeContent(CloseAdTipsPopupWindows $windows) {
            super(2);
            this.windows = $windows;
        }

        /**
         * Builds the popup column. Every e(...) group start must be matched by an O() call in the
         * same branch, or composition state goes out of step.
         */
        public final void drawContent(m_2 composer, int changed) {
            // When the masked change flags equal 2 and the composer allows skipping, the earlier
            // content is kept as is.
            if ((changed & 0xb) == 2 && composer.v()) {
                composer.D();
            } else {
                if (o_2.I()) {
                    o_2.T(863769707, changed, -1,
                            "com.norbelia.total.dialog.CloseAdTipsPopupWindows.initView.<anonymous> (CloseAdTipsPopupWindows.kt:55)");
                }
                Modifier.Companion companion = Modifier.Companion;
                float outerSpacing = 20;
                Modifier modifier = k_2.i(BackgroundKt.d(a1.e_2.a(companion, g_2.c(h_2.f(outerSpacing))),
                        AppColors.surface(), null, 2, null), h_2.f(outerSpacing));
                b_2.b_3 horizontalAlignment = b_2.a.b();
                w.b_2.e_2 verticalArrangement = w.b_2.a.b();
                composer.e(-483455358);
                f0_2 measurePolicy = w.i_2.a(verticalArrangement, horizontalAlignment, composer, 54);
                composer.e(-1323940314);
                int compositeKeyHash = n0.j_2.a(composer, 0);
                w_2 localMap = composer.H();
                s1.g_2.a_2 node = s1.g_2.R;
                ii.a_2 constructor = node.a();
                ii.q_2 materializer = q1.w_2.b(modifier);
                if (!(composer.z() instanceof f_2)) {
                    n0.j_2.c();
                }
                composer.u();
                if (composer.n()) {
                    composer.t(constructor);
                } else {
                    composer.J();
                }
                m_2 updater = n3_2.a(composer);
                n3_2.b(updater, measurePolicy, node.e());
                n3_2.b(updater, localMap, node.g());
                ii.p_2 setCompositeKeyHash = node.b();
                // The key hash is written only on the first insert or when it differs from the
                // stored one.
                if (updater.n() || !p_2.b(updater.f(), compositeKeyHash)) {
                    updater.K(compositeKeyHash);
                    updater.E(compositeKeyHash, setCompositeKeyHash);
                }
                materializer.J(l2_2.a(l2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                w.k_2 columnScope = w.k_2.a;
                composer.e(-1389935665);
                VipManager vipManager = VipManager.INSTANCE;
                // The VIP title and button appear only when VIP is enabled.
                if (vipManager.isVipEnabled()) {
                    w1_2.b(v1.e_2.a(Strings.vipSectionTitle, composer, 0), null, AppColors.textPrimary(), t_2.e(18), null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    AdminParams params = AdminParamsUtils.INSTANCE.getAdminParams();
                    String vipMembershipPrivileges;
                    // Null admin params or empty privilege text hides both the text and its 5 dp
                    // spacer.
                    if (params != null) {
                        vipMembershipPrivileges = params.getVip_membership_privileges();
                    } else {
                        vipMembershipPrivileges = null;
                    }
                    // This group wraps only the optional text, so the group structure is the same
                    // whether or not the text is shown.
                    composer.e(-1389935346);
                    if (vipMembershipPrivileges != null && vipMembershipPrivileges.length() > 0) {
                        j0_2.a(n_2.i(companion, h_2.f(5)), composer, 6);
                        w1_2.b(vipMembershipPrivileges, null, AppColors.textPrimary(), t_2.e(14), null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    }
                    composer.O();
                    float buttonPadding = 5;
                    j0_2.a(n_2.i(companion, h_2.f(buttonPadding)), composer, 6);
                    String buttonText = v1.e_2.a(Strings.vipSectionButton, composer, 0);
                    long textColor = AppColors.surface();
                    long fontSize = t_2.e(18);
                    w1_2.b(buttonText,
                            ClickableKt.e(k_2.j(BackgroundKt.d(a1.e_2.a(companion, g_2.c(h_2.f(7))),
                            AppColors.primary(), null, 2, null), h_2.f(10), h_2.f(buttonPadding)), false, null, null,
                            new PrimaryActionClick(windows), 7, null), textColor, fontSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
                }
                composer.O();
                composer.e(-1389934248);
                AdManager adManager = AdManager.INSTANCE;
                // The divider needs all three conditions, so it appears only when both the VIP and
                // ad sections are shown.
                if (adManager.isAdEnabled() && !AdPreferences.INSTANCE.isAdHidden() && vipManager.isVipEnabled()) {
                    float dividerSpacing = 15;
                    j0_2.a(n_2.i(companion, h_2.f(dividerSpacing)), composer, 6);
                    j0_2.a(BackgroundKt.d(k_2.k(n_2.i(n_2.h(companion, 0.0F, 1, null), h_2.f(1)), h_2.f(10), 0.0F,
                            2, null), AppColors.textHint(), null, 2, null), composer, 0);
                    j0_2.a(n_2.i(companion, h_2.f(dividerSpacing)), composer, 6);
                }
                composer.O();
                composer.e(-1389933685);
                // The ad section does not depend on VIP; it shows whenever ads are enabled and not
                // hidden.
                if (adManager.isAdEnabled() && !AdPreferences.INSTANCE.isAdHidden()) {
                    w1_2.b(v1.e_2.a(Strings.adSectionTitle, composer, 0), null, AppColors.accent(), t_2.e(18), null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    float buttonPadding = 5;
                    j0_2.a(n_2.i(companion, h_2.f(buttonPadding)), composer, 6);
                    w1_2.b(v1.e_2.a(Strings.adSectionDescription, composer, 0), null, AppColors.textPrimary(),
                            t_2.e(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456,
                            0, 131058);
                    j0_2.a(n_2.i(companion, h_2.f(buttonPadding)), composer, 6);
                    String buttonText = v1.e_2.a(Strings.adSectionButton, composer, 0);
                    long textColor = AppColors.surface();
                    long fontSize = t_2.e(18);
                    w1_2.b(buttonText,
                            ClickableKt.e(k_2.j(BackgroundKt.d(a1.e_2.a(companion, g_2.c(h_2.f(7))),
                            AppColors.primary(), null, 2, null), h_2.f(10), h_2.f(buttonPadding)), false, null, null,
                            new SecondaryActionClick(windows), 7, null), textColor, fontSize, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
                }
                composer.O();
                // The dismiss link is always shown, whatever the VIP and ad settings are.
                j0_2.a(n_2.i(companion, h_2.f(15)), composer, 6);
                String dismissText = v1.e_2.a(Strings.dismissText, composer, 0);
                long hintColor = AppColors.textHint();
                long hintFontSize = t_2.e(12);
                w1_2.b(dismissText,
                        ClickableKt.e(companion, false, null, null,
                        new DismissClick(windows), 7, null), hintColor, hintFontSize, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056);
                // These closing calls mirror the openings above in reverse order. Keep them paired
                // when adding groups.
                composer.O();
                composer.P();
                composer.O();
                composer.O();
                if (o_2.I()) {
                    o_2.S();
                }
            }
        }

        /**
         * Adapts the two-argument function form: the first argument is the composer and the second
         * carries the change flags.
         */
        @Override
        public Object w0(Object p1, Object p2) {
            drawContent((m_2) p1, ((Number) p2).intValue());
            return z_2.a;
        }
    }
}
