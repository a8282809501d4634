/*
 * Exercises the VIP offer dialogs and the interstitial ads, whose Compose dialogs are hosted by
 * activities built in the test. What shows depends on the paid flag, the MMKV switches and the
 * AnGuoParams network params. Unpaid users get the offer before a VIP function runs. The
 * "ad_platform" value picks which provider logs a show, and "none" removes the ad section.
 * "vip_enabled" hides the VIP section. Ad calls are observed as log messages under per-provider
 * tags, which shown reads and clears. A skipped video is followed by the offer dialog.
 */
package com.norbelia.total;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.norbelia.total.activity.base.AGNewInsertAdBaseActivity;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.dialog.CloseAdTipsPopupWindows;
import com.norbelia.total.dialog.OpenVipTipsPopupwindows;
import com.norbelia.total.utils.AGVipUtils;
import com.norbelia.total.utils.AnGuoParams;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import listener.CloseAdTipsDialogListener;
import listener.VipTipsListener;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import pay.PayStandIn;

@RunWith(RobolectricTestRunner.class)
public class VipAndAdsTest {
    @Rule
    public ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    /**
     * JUnit makes a new instance for each test, so this list starts empty in each.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void reset() {
        PayStandIn.setPaid(false);
        AnGuoParams.INSTANCE.setNetWorkParams(null);
    }

    private Activity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private SemanticsNodeInteraction node(String text) {
        // Java must pass Kotlin's defaulted parameters explicitly: no substring match,
        // case-sensitive, merged tree.
        return FindersKt.onNodeWithText(compose, text, false, false, false);
    }

    private void click(String text) {
        ActionsKt.performClick(node(text));
        // Idling lets the click's posted work, such as a dismissal or a toast, run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean offerShowing() {
        // Only the latest dialog is checked, so true means the most recently created dialog is
        // still up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void vipFunctionShowsTheOfferUntilPaid() {
        Activity activity = host();
        boolean[] ran = {false};
        // The lambda returns Unit.INSTANCE because it implements a Kotlin function type from Java;
        // the array lets it set a flag.
        AGVipUtils.INSTANCE.vipFunction(activity, () -> { ran[0] = true; return Unit.INSTANCE; });
        assertFalse(ran[0]);
        assertTrue(offerShowing());
        // Unpaid, the VIP button ends with the payment-not-completed toast, and the offer closes.
        click("开通 VIP");
        assertEquals("支付未完成，您还不是 VIP", ShadowToast.getTextOfLatestToast());
        assertFalse(offerShowing());

        AGVipUtils.INSTANCE.vipFunction(activity, () -> { ran[0] = true; return Unit.INSTANCE; });
        // Becoming paid while the second offer is up closes it on its own and shows a toast, so
        // the offer reacts to the paid state.
        PayStandIn.setPaid(true);
        assertFalse("the offer closes itself", offerShowing());
        assertEquals("VIP 已开通", ShadowToast.getTextOfLatestToast());
        // Paid, the block runs straight away.
        AGVipUtils.INSTANCE.vipFunction(activity, () -> { ran[0] = true; return Unit.INSTANCE; });
        assertTrue(ran[0]);
    }

    private VipTipsListener vipListener() {
        return new VipTipsListener() {
            // Each callback records its letter, so the asserts show which ones the dialog called.
            public void a() { calls.add("a"); }
            public void b() { calls.add("b"); }
            public void c() { calls.add("c"); }
        };
    }

    @Test
    public void vipOfferSectionsFollowTheSwitches() {
        Activity activity = host();
        new OpenVipTipsPopupwindows(activity, vipListener(), "clean").show();
        node("开通 VIP：免广告，全部功能").assertExists(null);
        node("观看一段短视频，免费使用一次该功能").assertExists(null);
        // With source "clean" both sections show; the ad button reaches c and closes the dialog.
        click("观看广告");
        assertEquals(List.of("c"), calls);
        assertFalse(offerShowing());

        // "none" removes the ad section; that button then closes the dialog without calling a, b
        // or c.
        MMKV.defaultMMKV().encode("ad_platform", "none");
        new OpenVipTipsPopupwindows(activity, vipListener(), "").show();
        node("开通 VIP").assertExists(null);
        node("或者观看广告").assertDoesNotExist();
        click("不用了，谢谢");
        assertEquals(List.of("c"), calls);
        assertFalse(offerShowing());
    }

    @Test
    public void closeAdTipsSectionsFollowTheSwitches() {
        Activity activity = host();
        CloseAdTipsDialogListener listener = new CloseAdTipsDialogListener() {
            public void onPrimaryAction() { calls.add("primary"); }
            public void onSecondaryAction() { calls.add("secondary"); }
        };
        // The switch is stored as the string "false", and with it the VIP section is absent.
        MMKV.defaultMMKV().encode("vip_enabled", "false");
        new CloseAdTipsPopupWindows(activity, listener).show();
        node("开通 VIP：免广告，全部功能").assertDoesNotExist();
        // This tap records "secondary", the first entry of the final list.
        click("观看广告");
        assertFalse(offerShowing());

        MMKV.defaultMMKV().encode("vip_enabled", "true");
        MMKV.defaultMMKV().encode("ad_platform", "none");
        new CloseAdTipsPopupWindows(activity, listener).show();
        node("观看广告").assertDoesNotExist();
        click("开通 VIP");
        // Order matters: "secondary" comes from the earlier ad tap and "primary" from this VIP
        // tap.
        assertEquals(List.of("secondary", "primary"), calls);
        assertFalse(offerShowing());
    }

    /** The messages logged under the tag since the last call, once the main looper is idle. */
    static List<String> shown(String tag) {
        // Idling first lets posted work log before the read. ShadowLog.clear drops every tag's
        // messages, not only this tag's.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(log -> messages.add(log.msg));
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void insertAdFollowsVipAndProviderAndPrefersTheStoredId() {
        // The fourth to sixth arguments carry the three providers' ids: param-hw, param-gm and
        // param-pg.
        AnGuoParams.INSTANCE.setNetWorkParams(
                new AdminParams("", "", "", "param-hw", "param-gm", "param-pg", null, null));
        MMKV.defaultMMKV().encode("ad_platform", "huawei");
        // A stored id is set only for "huawei"; the other providers fall back to the network
        // params.
        MMKV.defaultMMKV().encode("huawei_insert_id", "mmkv-hw");
        PayStandIn.setPaid(true);
        Robolectric.buildActivity(AGNewInsertAdBaseActivity.class).setup();
        // Paid, no ad is shown at all.
        assertEquals(List.of(), shown("HuaweiAds"));

        PayStandIn.setPaid(false);
        Robolectric.buildActivity(AGNewInsertAdBaseActivity.class).setup();
        // The stored mmkv-hw wins over param-hw.
        assertEquals(List.of("show interstitial mmkv-hw"), shown("HuaweiAds"));

        MMKV.defaultMMKV().encode("ad_platform", "gromore");
        Robolectric.buildActivity(AGNewInsertAdBaseActivity.class).setup();
        assertEquals(List.of("show interstitial full param-gm"), shown("GroMoreAds"));
        assertFalse(offerShowing());
        // Skipping the shown video opens the VIP offer. The offer is dismissed before the next
        // provider is tried, so offerShowing starts false again.
        GMInterstitialFullAd.getLastShown().skipVideo();
        assertTrue("a skipped GroMore video shows the VIP offer", offerShowing());
        ShadowDialog.getLatestDialog().dismiss();

        MMKV.defaultMMKV().encode("ad_platform", "pangolin");
        Robolectric.buildActivity(AGNewInsertAdBaseActivity.class).setup();
        assertEquals(List.of("show full screen video param-pg"), shown("PangolinAds"));
        assertFalse(offerShowing());
        TTFullScreenVideoAd.getLastShown().skipVideo();
        assertTrue("a skipped video shows the VIP offer", offerShowing());
    }
}
