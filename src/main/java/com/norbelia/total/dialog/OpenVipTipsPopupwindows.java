package com.norbelia.total.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.ComposeView;

import c0.g_2;

import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AdminParamsUtils;
import com.norbelia.total.utils.VipStateUtils;
import com.lxj.xpopup.core.BasePopupView;

import d7.n_2;

import g0.w1_2;
import g0.y_2;

import ii.a_2;

import ji.p_2;
import ji.q_2;

import k2.h_2;
import k2.t_2;

import n0.l2_2;
import n0.m_2;
import n0.n3_2;
import n0.o_2;
import n0.w_2;

import o9.c_2;

import q1.f0_2;

import q9.d_2;

import w.j0_2;

import xh.z_2;

import y0.b_2;

/**
 * Popup whose Compose content shows an optional first section, an optional second section and an
 * always-present bottom button. Choices are reported through listener.a(), b() and c().
 */
public final class OpenVipTipsPopupwindows extends BasePopupView {

    public ComposeView composeView;
    private final c_2 listener;
    private final String funName;

    /**
     * All three arguments are kept as given. funName only decides which message the second section
     * shows.
     */
    public OpenVipTipsPopupwindows(Context context, c_2 listener, String funName) {
        super(context);
        p_2.g(context, "context");
        p_2.g(listener, "listener");
        p_2.g(funName, "funName");
        this.listener = listener;
        this.funName = funName;
    }

    @Override
    protected int F() {
        return d7.k_2.w;
    }

    @Override
    protected void X() {
        super.X();
        // The view with id d7.j_2.Z must be a ComposeView; any other type makes the cast below
        // throw.
        View viewById = findViewById(d7.j_2.Z);
        p_2.f(viewById, "findViewById<ComposeView>(R.id.composeView)");
        setComposeView((ComposeView) viewById);
        initView(getComposeView());
    }

    private final void initView(ComposeView composeView) {
        // Notifies the listener and closes the popup when the VIP check passes.
        final class VipCheckCallback extends q_2 implements a_2 {
            @Override
            public Object invoke() {
                onCallback();
                return z_2.a;
            }

            /**
             * Does nothing unless VipStateUtils reports VIP. Only then are listener.b() and q()
             * called, in that order.
             */
            public final void onCallback() {
                if (VipStateUtils.INSTANCE.isVip()) {
                    listener.b();
                    OpenVipTipsPopupwindows.this.q();
                }
            }

            VipCheckCallback() {
                super(0);
            }
        }
        d_2.a.e(getContext(), new VipCheckCallback());
        final class PopupContent extends q_2 implements ii.p_2 {
            @Override
            public Object w0(Object obj, Object obj2) {
                render(((m_2) obj), ((Number) obj2).intValue());
                return z_2.a;
            }

            /**
             * Lays out a box holding a column: first section, separator, second section, then the
             * bottom button, each shown under its own condition.
             */
            public final void render(m_2 composer, int changed) {
                // With changed = 2, 2 & 11 = 2, so nothing is emitted when composer.v() is true.
                // With changed = 3, 3 & 11 = 3, so it always renders.
                if ((changed & 11) == 2 && composer.v()) {
                    composer.D();
                    return;
                }
                if (o_2.I()) {
                    o_2.T(-603477141, changed, -1, "com.norbelia.total.dialog.OpenVipTipsPopupwindows.initView.<anonymous> (OpenVipTipsPopupwindows.kt:65)");
                }
                e_2.a_2 companion = e_2.a_5;
                // 20 serves as the corner radius, the box padding and the spacer above each
                // section button.
                float baseSize = 20;
                e_2 boxModifier = k_2.i(
                    androidx.compose.foundation.c_2.d(
                        a1.e_2.a(companion, g_2.c(h_2.f(baseSize))),
                        w9.a_2.a(),
                        null,
                        2,
                        null
                    ), h_2.f(baseSize)
                );
                composer.e(733328855);
                b_2.a_2 alignmentCompanion = b_2.a;
                f0_2 boxMeasurePolicy = f_2.h(alignmentCompanion.g(), false, composer, 0);
                composer.e(-1323940314);
                int boxCompositeKeyHash = n0.j_2.a(composer, 0);
                w_2 boxLocalMap = composer.H();
                s1.g_2.a_2 nodeCompanion = s1.g_2.R;
                a_2 boxNodeFactory = nodeCompanion.a();
                ii.q_2 boxSkippableUpdate = q1.w_2.b(boxModifier);
                if (!(composer.z() instanceof n0.f_2)) {
                    n0.j_2.c();
                }
                composer.u();
                if (composer.n()) {
                    composer.t(boxNodeFactory);
                } else {
                    composer.J();
                }
                m_2 boxUpdater = n3_2.a(composer);
                n3_2.b(boxUpdater, boxMeasurePolicy, nodeCompanion.e());
                n3_2.b(boxUpdater, boxLocalMap, nodeCompanion.g());
                ii.p_2 boxSetCompositeKeyHash = nodeCompanion.b();
                if (boxUpdater.n() || !p_2.b(boxUpdater.f(), Integer.valueOf(boxCompositeKeyHash))) {
                    boxUpdater.K(Integer.valueOf(boxCompositeKeyHash));
                    boxUpdater.E(Integer.valueOf(boxCompositeKeyHash), boxSetCompositeKeyHash);
                }
                boxSkippableUpdate.J(l2_2.a(l2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                e_2 columnModifier = androidx.compose.foundation.layout.g_2.a.b(companion, alignmentCompanion.a());
                b_2.b_3 horizontalAlignment = alignmentCompanion.b();
                w.b_2.e_2 verticalArrangement = w.b_2.a.e();
                composer.e(-483455358);
                f0_2 columnMeasurePolicy = w.i_2.a(verticalArrangement, horizontalAlignment, composer, 54);
                composer.e(-1323940314);
                int columnCompositeKeyHash = n0.j_2.a(composer, 0);
                w_2 columnLocalMap = composer.H();
                a_2 columnNodeFactory = nodeCompanion.a();
                ii.q_2 columnSkippableUpdate = q1.w_2.b(columnModifier);
                if (!(composer.z() instanceof n0.f_2)) {
                    n0.j_2.c();
                }
                composer.u();
                if (composer.n()) {
                    composer.t(columnNodeFactory);
                } else {
                    composer.J();
                }
                m_2 columnUpdater = n3_2.a(composer);
                n3_2.b(columnUpdater, columnMeasurePolicy, nodeCompanion.e());
                n3_2.b(columnUpdater, columnLocalMap, nodeCompanion.g());
                ii.p_2 columnSetCompositeKeyHash = nodeCompanion.b();
                if (columnUpdater.n() || !p_2.b(columnUpdater.f(), Integer.valueOf(columnCompositeKeyHash))) {
                    columnUpdater.K(Integer.valueOf(columnCompositeKeyHash));
                    columnUpdater.E(Integer.valueOf(columnCompositeKeyHash), columnSetCompositeKeyHash);
                }
                columnSkippableUpdate.J(l2_2.a(l2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                w.k_2 columnScope = w.k_2.a;
                composer.e(2127701993);
                aa.b_2 vipConfig = aa.b_2.a;
                // The first section is shown only when vipConfig.b() is true. It holds a title,
                // optional privileges text and the button handled by PrimaryClickAction.
                if (vipConfig.b()) {
                    w1_2.b(v1.e_2.a(n_2.i3, composer, 0), null, w9.a_2.n(), t_2.e(18), null, d2.q_2.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    AdminParams adminParams = AdminParamsUtils.INSTANCE.getAdminParams();
                    // A missing AdminParams gives null here, which hides the privileges text the
                    // same way an empty string does.
                    String vip_membership_privileges = adminParams != null ? adminParams.getVip_membership_privileges() : null;
                    composer.e(2127702393);
                    if (vip_membership_privileges != null) {
                        if (vip_membership_privileges.length() > 0) {
                            j0_2.a(androidx.compose.foundation.layout.n_2.i(companion, h_2.f(10)), composer, 6);
                            w1_2.b(vip_membership_privileges, null, w9.a_2.n(), t_2.e(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        }
                        z_2 unit = z_2.a;
                    }
                    // Paired with composer.e(2127702393) and placed outside the null check, so the
                    // pair runs on every path through this branch.
                    composer.O();
                    j0_2.a(androidx.compose.foundation.layout.n_2.i(companion, h_2.f(baseSize)), composer, 6);
                    g0.g_2.a(new PrimaryClickAction(OpenVipTipsPopupwindows.this), null, false, null, null, g_2.c(h_2.f(7)), null, g0.e_2.a.a(w9.a_2.n(), 0L, 0L, 0L, composer, g0.e_2.l << 12 | 6, 14), null, z7.j_2.a_5.a(), composer, 805306368, 350);
                }
                composer.O();
                composer.e(2127703616);
                q7.c_2 alternativeConfig = q7.c_2.a;
                // This is the two section conditions combined, so the separator with 30 on each
                // side appears only when both sections are shown.
                if (alternativeConfig.c() && !q7.n_2.a.c() && vipConfig.b()) {
                    float largeSpacing = 30;
                    j0_2.a(androidx.compose.foundation.layout.n_2.i(companion, h_2.f(largeSpacing)), composer, 6);
                    y_2.a(null, w9.a_2.n(), 0.0f, 0.0f, composer, 48, 13);
                    j0_2.a(androidx.compose.foundation.layout.n_2.i(companion, h_2.f(largeSpacing)), composer, 6);
                }
                composer.O();
                composer.e(2127703981);
                // The second section is shown when alternativeConfig.c() is true and q7.n_2.a.c()
                // is false, independent of vipConfig.b().
                if (alternativeConfig.c() && !q7.n_2.a.c()) {
                    w1_2.b(v1.e_2.a(n_2.J0, composer, 0), null, w9.a_2.n(), t_2.e(18), null, d2.q_2.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    j0_2.a(androidx.compose.foundation.layout.n_2.i(companion, h_2.f(10)), composer, 6);
                    // Picks n_2.o1 when funName has text and n_2.j3 when it is empty;
                    // TextUtils.isEmpty also treats null as empty.
                    w1_2.b(v1.e_2.a(!TextUtils.isEmpty(OpenVipTipsPopupwindows.this.getFunName()) ? n_2.o1 : n_2.j3, composer, 0), null, w9.a_2.n(), t_2.e(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    j0_2.a(androidx.compose.foundation.layout.n_2.i(companion, h_2.f(baseSize)), composer, 6);
                    g0.g_2.a(new SecondaryClickAction(OpenVipTipsPopupwindows.this), null, false, null, null, g_2.c(h_2.f(7)), null, g0.e_2.a.a(w9.a_2.n(), 0L, 0L, 0L, composer, g0.e_2.l << 12 | 6, 14), null, z7.j_2.a_5.b(), composer, 805306368, 350);
                }
                composer.O();
                // The bottom button is unconditional, so with both sections hidden it is the only
                // control shown.
                j0_2.a(androidx.compose.foundation.layout.n_2.i(companion, h_2.f(30)), composer, 6);
                // Uses CloseClickAction, which calls no listener method.
                g0.g_2.d(new CloseClickAction(OpenVipTipsPopupwindows.this), null, false, null, null, null, null, g0.e_2.a.i(0L, w9.a_2.n(), 0L, composer, g0.e_2.l << 9 | 0x30, 5), null, z7.j_2.a_5.c(), composer, 805306368, 382);
                composer.O();
                composer.P();
                composer.O();
                composer.O();
                composer.O();
                composer.P();
                composer.O();
                composer.O();
                if (o_2.I()) {
                    o_2.S();
                }
            }

            PopupContent() {
                super(2);
            }
        }
        composeView.o(u0.c_2.c(-603477141, true, new PopupContent()));
    }

    /**
     * If setComposeView has not run yet, p_2.x("composeView") is called and null is returned.
     */
    public final ComposeView getComposeView() {
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            return composeView;
        }
        p_2.x("composeView");
        return null;
    }

    public final String getFunName() {
        return this.funName;
    }

    public final c_2 getListener() {
        return this.listener;
    }

    public final void setComposeView(ComposeView composeView) {
        p_2.g(composeView, "<set-?>");
        this.composeView = composeView;
    }
}
