/*
 * Shows a web page in an X5 web view under a toolbar, with the URL and title taken from the
 * launching intent, and can show one full-screen or interstitial ad over it. onCreate binds the
 * two views and then calls initData, and onNewIntent swaps in the new intent and calls initData
 * again, so each new intent reloads the same activity. initData works in three steps: it sets the
 * toolbar, loads the URL, and, if the intent asks for an ad and the user is not VIP, picks the
 * first allowed ad source (Huawei, then GroMore, then Pangolin). For each source the ad unit id
 * comes from the default MMKV store, falling back to the network params. The Back key walks the
 * web history before it closes the screen.
 */
package com.norbelia.total.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;

import com.norbelia.total.AGBase;
import com.norbelia.total.R;
import com.norbelia.total.activity.base.AGToolbarThemeActivity;
import com.norbelia.total.ads.gromore.AdInterstitialFullManager;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AnGuoParams;
import com.norbelia.total.utils.CopyTextUitls;
import com.norbelia.total.utils.ScreenUtil;
import com.norbelia.total.utils.ToolbarUtils;
import com.norbelia.total.utils.pay.AGPayUtils;
import com.norbelia.total.view.ProgressX5WebView;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import com.hjq.toast.ToastUtils;

/**
 *
 * 广告：gro more 插屏(全屏)广告，穿山或者华为插屏(全屏)广告
 * */
public final class WebViewX5Acitivity extends AGToolbarThemeActivity {
    /**
     * Both views are set once in onCreate through the setters and read through the getters, which
     * throw when a view is still null.
     */
    public Toolbar mToolbar;
    public ProgressX5WebView mX5WebView;

    private final String TAG = "WebViewX5Acitivity";

    /**
     * Returns the bound toolbar, or throws UninitializedPropertyAccessException when called before
     * onCreate has set it.
     */
    public final Toolbar getMToolbar() {
        Toolbar mToolbar = this.mToolbar;
        if (mToolbar != null) {
            return mToolbar;
        }
        throw new UninitializedPropertyAccessException("lateinit property mToolbar has not been initialized");
    }

    /**
     * Returns the bound web view, or throws UninitializedPropertyAccessException when called
     * before onCreate has set it.
     */
    public final ProgressX5WebView getMX5WebView() {
        ProgressX5WebView mX5WebView = this.mX5WebView;
        if (mX5WebView != null) {
            return mX5WebView;
        }
        throw new UninitializedPropertyAccessException("lateinit property mX5WebView has not been initialized");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls, and both views must be set
        // before initData, because initData reads them through the throwing getters.
        setContentView(R.layout.activity_x5_webview);
        setMX5WebView(findViewById(R.id.forum_context));
        setMToolbar(findViewById(R.id.ag_toolbar));
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every other key returns false without calling super, so it is reported as not handled
        // here.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back first steps back through the page history. Only when there is no earlier page does
        // it finish the activity, and in both cases the key counts as handled.
        if (getMX5WebView().canGoBack()) {
            getMX5WebView().goBack();
            return true;
        }
        finish();
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, since initData reads its extras through getIntent
        // and would otherwise see the first intent's title, URL and ad flag again.
        setIntent(intent);
        initData();
    }

    public final void setMToolbar(Toolbar toolbar) {
        this.mToolbar = toolbar;
    }

    public final void setMX5WebView(ProgressX5WebView progressX5WebView) {
        this.mX5WebView = progressX5WebView;
    }

    /**
     * Reads the "title", "url" and "show_insert_id" extras from the current intent and applies
     * them in order: toolbar title, debug copy handler, page load, then at most one ad request.
     * Each early return only skips the ad, because nothing follows the ad block.
     */
    private final void initData() {
        String stringExtra = getIntent().getStringExtra("title");
        // A missing title becomes an empty string, so the toolbar is still set up.
        String title = stringExtra == null ? "" : stringExtra;
        String url = getIntent().getStringExtra("url");
        // A missing flag defaults to false, so callers that don't ask for an ad get none.
        boolean showInsertAd = getIntent().getBooleanExtra("show_insert_id", false);
        ToolbarUtils.INSTANCE.setToobar(title, getMToolbar(), this);
        if (AGBase.INSTANCE.getMDebug()) {
            // in debug builds a tap on the toolbar copies the url
            getMToolbar().setOnClickListener(view -> {
                // The listener captures the URL from this call. A later intent registers a new
                // listener in its place, and a null URL copies an empty string.
                CopyTextUitls.Companion.copyTextToBoard(this, url == null ? "" : url);
                ToastUtils.show(R.string.copy_success);
            });
        }
        // With no URL the web view keeps whatever page it already shows, for example the previous
        // page after onNewIntent.
        if (url != null) {
            getMX5WebView().loadUrl(url);
        }
        if (showInsertAd) {
            AnGuoParams anGuoParams = AnGuoParams.INSTANCE;
            // VIP users get no ad. The three checks are an else-if chain, so at most one source is
            // used: if both canUseHuawei and canUseGroMore are true, only Huawei runs.
            if (!anGuoParams.isVip()) {
                if (anGuoParams.canUseHuawei()) {
                    String insertId = MMKV.defaultMMKV().decodeString("huawei_insert_id");
                    // In debug builds the stored id is always replaced by the fixed test id, so
                    // the network fallback below is reached only in non-debug builds.
                    if (AGBase.INSTANCE.getMDebug()) {
                        insertId = "testb4znbuh3n2";
                    }
                    // TextUtils.isEmpty is true for both null and "", so a missing MMKV entry
                    // falls back to the network params. If those params are null, initData returns
                    // without an ad.
                    if (TextUtils.isEmpty(insertId)) {
                        AdminParams netWorkParams = anGuoParams.getNetWorkParams();
                        if (netWorkParams == null) {
                            return;
                        }
                        insertId = netWorkParams.getHuawei_insert_id();
                    }
                    // set once the user has interacted with the ad
                    final boolean[] isDoSomeThing = {false};
                    final InterstitialAd interstitialAd = new InterstitialAd(this);
                    final String funName = "";
                    AdParam adParam = new AdParam.Builder().build();
                    interstitialAd.setAdId(insertId);
                    interstitialAd.loadAd(adParam);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override 
                        public void onAdClicked() {
                            super.onAdClicked();
                            // Click and close share one flag, so only the first of the two events
                            // does this work. The MMKV write happens only when funName is
                            // non-empty.
                            if (!isDoSomeThing[0]) {
                                if (!TextUtils.isEmpty(funName)) {
                                    MMKV.defaultMMKV().encode(funName, true);
                                }
                                isDoSomeThing[0] = true;
                            }
                        }

                        @Override 
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (!isDoSomeThing[0]) {
                                if (!TextUtils.isEmpty(funName)) {
                                    MMKV.defaultMMKV().encode(funName, true);
                                }
                                isDoSomeThing[0] = true;
                            }
                        }

                        @Override 
                        public void onAdFailed(int i) {
                            super.onAdFailed(i);
                        }

                        @Override 
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The ad is shown on this activity as soon as it has loaded, with no
                            // further user action.
                            interstitialAd.show(WebViewX5Acitivity.this);
                        }
                    });
                } else if (anGuoParams.canUseGroMore()) {
                    // holds the manager so the load callback can reach it once it is created
                    final AdInterstitialFullManager[] manager = new AdInterstitialFullManager[1];
                    // The manager reports load progress through these callbacks. They read it
                    // through manager[0], which is filled in before the load starts.
                    GMInterstitialFullAdLoadCallback loadCallback = new GMInterstitialFullAdLoadCallback() {
                        @Override 
                        public void onInterstitialFullAdLoad() {
                            // A successful load only logs information; showing waits for the
                            // cached callback.
                            manager[0].printLoadAdInfo();
                            manager[0].printLoadFailAdnInfo();
                        }

                        @Override 
                        public void onInterstitialFullCached() {
                            AdInterstitialFullManager fullManager = manager[0];
                            // A fresh flag is made each time the ad is cached. The listener
                            // methods below set it on the first open, click, reward, video
                            // completion or leave-app event.
                            final boolean[] isDoSomeThing = {false};
                            GMInterstitialFullAdListener fullAdListener = new GMInterstitialFullAdListener() {
                                @Override 
                                public void onAdLeftApplication() {
                                    if (!isDoSomeThing[0]) {
                                        isDoSomeThing[0] = true;
                                    }
                                }

                                @Override 
                                public void onAdOpened() {
                                    if (!isDoSomeThing[0]) {
                                        isDoSomeThing[0] = true;
                                    }
                                }

                                @Override 
                                public void onInterstitialFullClick() {
                                    if (!isDoSomeThing[0]) {
                                        isDoSomeThing[0] = true;
                                    }
                                }

                                @Override 
                                public void onInterstitialFullClosed() {
                                }

                                @Override 
                                public void onInterstitialFullShow() {
                                }

                                @Override 
                                public void onInterstitialFullShowFail(AdError adError) {
                                }

                                @Override 
                                public void onRewardVerify(RewardItem rewardItem) {
                                    if (!isDoSomeThing[0]) {
                                        isDoSomeThing[0] = true;
                                    }
                                    Map<String, Object> customData = rewardItem.getCustomData();
                                    if (customData != null) {
                                        Objects.equals((String) customData.get("adnName"), "gdt");
                                    }
                                }

                                @Override 
                                public void onSkippedVideo() {
                                    // Skipping the video shows the VIP tips on this activity, the
                                    // same as in the Pangolin branch.
                                    AGPayUtils.INSTANCE.showVipTips(WebViewX5Acitivity.this);
                                }

                                @Override 
                                public void onVideoComplete() {
                                    if (!isDoSomeThing[0]) {
                                        isDoSomeThing[0] = true;
                                    }
                                }

                                @Override 
                                public void onVideoError() {
                                }
                            };
                            // The ad is shown only when the manager and its ad exist and the ad
                            // reports ready. The listener is attached before showAd, so the show's
                            // events reach it.
                            if (fullManager != null && fullManager.getGMInterstitialFullAd() != null) {
                                GMInterstitialFullAd fullAd = fullManager.getGMInterstitialFullAd();
                                if (fullAd.isReady()) {
                                    fullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(fullAdListener);
                                    fullManager.getGMInterstitialFullAd().showAd(WebViewX5Acitivity.this);
                                    fullManager.printSHowAdInfo();
                                }
                            }
                        }

                        @Override 
                        public void onInterstitialFullLoadFail(AdError adError) {
                            // A load failure only logs which sources failed, and no ad is shown.
                            manager[0].printLoadFailAdnInfo();
                        }
                    };
                    // The manager is created after its callback and stored in the array before
                    // loadAdWithCallback, so callbacks that run later find manager[0] set.
                    manager[0] = new AdInterstitialFullManager(this, loadCallback);
                    // Same id lookup as the Huawei branch, without the debug override: the MMKV
                    // value is used when present, else the network params, else initData returns.
                    String insertFullId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_insert_full_id");
                    if (TextUtils.isEmpty(insertFullId)) {
                        AdminParams netWorkParams2 = anGuoParams.getNetWorkParams();
                        if (netWorkParams2 == null) {
                            return;
                        }
                        insertFullId = netWorkParams2.getPangolin_gro_more_insert_full_id();
                    }
                    // Starts the load, and everything after that happens in loadCallback.
                    manager[0].loadAdWithCallback(insertFullId);
                } else if (anGuoParams.canUsePangolin()) {
                    String newInsertId = MMKV.defaultMMKV().decodeString("pangolin_new_insert_id");
                    if (TextUtils.isEmpty(newInsertId)) {
                        AdminParams netWorkParams3 = anGuoParams.getNetWorkParams();
                        if (netWorkParams3 == null) {
                            return;
                        }
                        newInsertId = netWorkParams3.getPangolin_new_insert_id();
                    }
                    // If the id is still empty after the fallback, for example when the network
                    // params return an empty id, no request is made.
                    if (!TextUtils.isEmpty(newInsertId)) {
                        // The ad is requested at the full screen width and height from ScreenUtil,
                        // with deep links allowed and orientation value 1.
                        AdSlot adSlot = new AdSlot.Builder().setCodeId(newInsertId).setExpressViewAcceptedSize(ScreenUtil.INSTANCE.getScreenWidth(this), ScreenUtil.INSTANCE.getScreenHeight(this)).setSupportDeepLink(true).setOrientation(1).build();
                        final boolean[] isDoSomeThing = {false};
                        // The isDoSomeThing flag is shared by the load listener and the
                        // interaction listener attached to the loaded ad.
                        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                            @Override 
                            public void onError(int code, String message) {
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                                // A non-null ad is shown at once, and the interaction listener is
                                // attached right after showing it.
                                if (ad != null) {
                                    ad.showFullScreenVideoAd(WebViewX5Acitivity.this);
                                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                        @Override 
                                        public void onAdClose() {
                                            // Close, bar click and video completion all share one
                                            // flag, which is set only by the first of these
                                            // events.
                                            if (!isDoSomeThing[0]) {
                                                isDoSomeThing[0] = true;
                                            }
                                        }

                                        @Override 
                                        public void onAdShow() {
                                        }

                                        @Override 
                                        public void onAdVideoBarClick() {
                                            if (!isDoSomeThing[0]) {
                                                isDoSomeThing[0] = true;
                                            }
                                        }

                                        @Override 
                                        public void onSkippedVideo() {
                                            // Skipping shows the VIP tips on this activity.
                                            AGPayUtils.INSTANCE.showVipTips(WebViewX5Acitivity.this);
                                        }

                                        @Override 
                                        public void onVideoComplete() {
                                            if (!isDoSomeThing[0]) {
                                                isDoSomeThing[0] = true;
                                            }
                                        }
                                    });
                                }
                            }

                            // Both cached callbacks do nothing, because showing is driven by
                            // onFullScreenVideoAdLoad and does not wait for caching.
                            @Override 
                            public void onFullScreenVideoCached() {
                            }

                            @Override 
                            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            }
                        });
                    }
                }
            }
        }
    }
}
