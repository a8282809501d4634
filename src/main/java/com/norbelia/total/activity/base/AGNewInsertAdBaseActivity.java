/*
 * Shows one full-screen ad when the activity is created, unless the user is VIP. It uses the first
 * network that AnGuoParams allows, in the order Huawei, GroMore, then Pangolin, and never tries
 * another one after that choice. The ad unit ID comes from MMKV first. If that is empty, it comes
 * from the network params, and onCreate returns with no ad when those params are null. Each branch
 * loads the ad asynchronously and shows it from a load or cache callback. In the GroMore and
 * Pangolin branches, skipping the video calls AGPayUtils.showVipTips on this activity.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.norbelia.total.AGBase;
import com.norbelia.total.ads.gromore.AdInterstitialFullManager;
import com.norbelia.total.bean.AdminParams;
import com.norbelia.total.utils.AnGuoParams;
import com.norbelia.total.utils.ScreenUtil;
import com.norbelia.total.utils.pay.AGPayUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Base activity for screens that should show an interstitial as soon as they open; subclasses get
 * the ad just by calling super.onCreate.
 */
public class AGNewInsertAdBaseActivity extends AGBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VIP users skip the whole block, so no SDK is touched and no network params are read.
        if (!AnGuoParams.INSTANCE.isVip()) {
            // 优先级 华为>穿山甲聚合广告>穿山甲
            if (AnGuoParams.INSTANCE.canUseHuawei()) {
                // decodeString gives null for a missing key, and TextUtils.isEmpty treats null and
                // "" the same, so both cases fall back to the network params.
                String huawei_insert_id = MMKV.defaultMMKV().decodeString("huawei_insert_id");
                if (AGBase.INSTANCE.getMDebug()) {
                    // 使用测试广告块 ID，模拟加载
                    huawei_insert_id = "testb4znbuh3n2";
                }
                // In debug builds the test ID is never empty, so this fallback is reached only in
                // non-debug runs.
                if (TextUtils.isEmpty(huawei_insert_id)) {
                    AdminParams adminParams = AnGuoParams.INSTANCE.getNetWorkParams();
                    // Returning here leaves the activity fully created by super.onCreate but
                    // without any ad.
                    if (adminParams == null) {
                        return;
                    }
                    huawei_insert_id = adminParams.getHuawei_insert_id();
                }
                // BooleanRef is a mutable holder, so the anonymous listener can change a flag
                // captured from this local scope; Java only lets inner classes capture effectively
                // final locals.
                BooleanRef isDoSomeThing = new BooleanRef();
                String funName = "";
                // The interstitial is bound to this activity, and onAdLoaded shows it on the same
                // instance.
                InterstitialAd interstitialAd = new InterstitialAd(this);
                AdParam adParam = new AdParam.Builder().build();
                interstitialAd.setAdId(huawei_insert_id);
                interstitialAd.loadAd(adParam);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // Whichever of click or close arrives first runs this block; the flag then
                        // stops the other event from repeating it.
                        if (!isDoSomeThing.element) {
                            if (!TextUtils.isEmpty(funName)) {
                                // Stores true under the funName key, but only when that key is
                                // non-empty.
                                MMKV.defaultMMKV().encode(funName, true);
                            }
                            isDoSomeThing.element = true;
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (!isDoSomeThing.element) {
                            if (!TextUtils.isEmpty(funName)) {
                                MMKV.defaultMMKV().encode(funName, true);
                            }
                            isDoSomeThing.element = true;
                        }
                    }

                    @Override
                    public void onAdFailed(int p0) {
                        // A failed load shows nothing and does not fall through to GroMore or
                        // Pangolin, because the branch is already chosen.
                        super.onAdFailed(p0);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Shows the ad as soon as it has loaded, with no further check on the
                        // activity.
                        interstitialAd.show(AGNewInsertAdBaseActivity.this);
                    }
                });
            } else if (AnGuoParams.INSTANCE.canUseGroMore()) {
                // The callbacks reach the manager through this holder because the manager is built
                // later with this callback as an argument. The holder is set before
                // loadAdWithCallback starts any load.
                ObjectRef<AdInterstitialFullManager> manager = new ObjectRef<>();
                GMInterstitialFullAdLoadCallback loadListener = new GMInterstitialFullAdLoadCallback() {
                    @Override
                    public void onInterstitialFullAdLoad() {
                        // A finished load only logs load and failed-network info; showing waits
                        // for onInterstitialFullCached.
                        AdInterstitialFullManager adInterstitialFullManager = manager.element;
                        adInterstitialFullManager.printLoadAdInfo();
                        AdInterstitialFullManager adInterstitialFullManager2 = manager.element;
                        adInterstitialFullManager2.printLoadFailAdnInfo();
                    }

                    @Override
                    public void onInterstitialFullCached() {
                        AdInterstitialFullManager adInterstitialFullManager = manager.element;
                        // Each cached event gets its own flag, so the first of click,
                        // left-application, opened, video-complete or reward-verify marks it once
                        // per shown ad.
                        BooleanRef isDoSomeThing = new BooleanRef();
                        GMInterstitialFullAdListener fullVideoAdListener = new GMInterstitialFullAdListener() {
                            @Override
                            public void onInterstitialFullShow() {

                            }

                            @Override
                            public void onInterstitialFullShowFail(AdError adError) {

                            }

                            @Override
                            public void onInterstitialFullClick() {
                                if (!isDoSomeThing.element) {
                                    isDoSomeThing.element = true;
                                }
                            }

                            @Override
                            public void onInterstitialFullClosed() {

                            }

                            @Override
                            public void onAdLeftApplication() {
                                if (!isDoSomeThing.element) {
                                    isDoSomeThing.element = true;
                                }
                            }

                            @Override
                            public void onAdOpened() {
                                if (!isDoSomeThing.element) {
                                    isDoSomeThing.element = true;
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                if (!isDoSomeThing.element) {
                                    isDoSomeThing.element = true;
                                }
                            }

                            @Override
                            public void onVideoError() {

                            }

                            @Override
                            public void onRewardVerify(RewardItem rewardItem) {
                                if (!isDoSomeThing.element) {
                                    isDoSomeThing.element = true;
                                }
                                // getCustomData may be null, so the lookup only runs when the map
                                // exists.
                                Map<String, Object> rewardData = rewardItem.getCustomData();
                                if (rewardData != null) {
                                    Intrinsics.areEqual((String) rewardData.get("adnName"), "gdt");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                // Skipping the video calls showVipTips with this activity.
                                AGPayUtils.INSTANCE.showVipTips(AGNewInsertAdBaseActivity.this);
                            }
                        };
                        // The ad is shown only when the manager and its ad exist and the ad
                        // reports isReady. Otherwise the cached event is dropped and no retry
                        // follows.
                        if (adInterstitialFullManager != null && adInterstitialFullManager.getGMInterstitialFullAd() != null) {
                            GMInterstitialFullAd interstitialFullAd = adInterstitialFullManager.getGMInterstitialFullAd();
                            if (interstitialFullAd.isReady()) {
                                GMInterstitialFullAd interstitialFullAd2 = adInterstitialFullManager.getGMInterstitialFullAd();
                                // The listener is attached before showAd, so events raised while
                                // the ad is showing reach it.
                                interstitialFullAd2.setAdInterstitialFullListener(fullVideoAdListener);
                                GMInterstitialFullAd interstitialFullAd3 = adInterstitialFullManager.getGMInterstitialFullAd();
                                interstitialFullAd3.showAd(AGNewInsertAdBaseActivity.this);
                                // Logs show info after showAd is called.
                                adInterstitialFullManager.printSHowAdInfo();
                            }
                        }
                    }

                    @Override
                    public void onInterstitialFullLoadFail(AdError adError) {
                        AdInterstitialFullManager adInterstitialFullManager = manager.element;
                        // A load failure only logs failed-network info; no other network is tried.
                        adInterstitialFullManager.printLoadFailAdnInfo();
                    }
                };
                // Builds the manager for this activity with the callback above, which fills the
                // holder the callbacks read.
                manager.element = new AdInterstitialFullManager(this, loadListener);
                // Same lookup order as the Huawei branch, but with no debug override.
                String adUnitId = MMKV.defaultMMKV().decodeString("pangolin_gro_more_insert_full_id");
                if (TextUtils.isEmpty(adUnitId)) {
                    AdminParams adminParams = AnGuoParams.INSTANCE.getNetWorkParams();
                    if (adminParams == null) {
                        return;
                    }
                    adUnitId = adminParams.getPangolin_gro_more_insert_full_id();
                }
                AdInterstitialFullManager adInterstitialFullManager = manager.element;
                // Starts the asynchronous load; results arrive through loadListener, which shows
                // the ad from onInterstitialFullCached.
                adInterstitialFullManager.loadAdWithCallback(adUnitId);
            } else if (AnGuoParams.INSTANCE.canUsePangolin()) {
                // Same lookup order: MMKV first, then network params when the stored value is null
                // or empty.
                String pangolin_new_insert_id = MMKV.defaultMMKV().decodeString("pangolin_new_insert_id");
                if (TextUtils.isEmpty(pangolin_new_insert_id)) {
                    AdminParams adminParams = AnGuoParams.INSTANCE.getNetWorkParams();
                    if (adminParams == null) {
                        return;
                    }
                    pangolin_new_insert_id = adminParams.getPangolin_new_insert_id();
                }
                // Unlike the other two branches, an ID that is still empty after the fallback
                // skips loading altogether.
                if (!TextUtils.isEmpty(pangolin_new_insert_id)) {
                    // The accepted express view size is the full screen width and height reported
                    // by ScreenUtil for this activity.
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(pangolin_new_insert_id) //广告位ID
                            .setExpressViewAcceptedSize(ScreenUtil.INSTANCE.getScreenWidth(this), ScreenUtil.INSTANCE.getScreenHeight(this)) //期望模板广告view的size
                            .setSupportDeepLink(true)
                            .setOrientation(1)//期望视频的播放方向
                            .build();
                    // One flag shared by the interaction listener, so the first of bar click,
                    // close or video complete marks it.
                    BooleanRef isDoSomeThing = new BooleanRef();
                    TTAdManager ttAdManager = TTAdSdk.getAdManager();
                    // The ad loader is created for this activity, which is also the activity the
                    // video is shown on.
                    TTAdNative ttAdNative = ttAdManager.createAdNative(this);

                    ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                        // Load errors are ignored, so the screen simply opens without an ad.
                        @Override
                        public void onError(int code, String message) {

                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullVideoAd) {
                            // A null ad from the loader is ignored.
                            if (ttFullVideoAd == null) return;
                            // The video is shown straight from the load callback, without waiting
                            // for either cached callback.
                            ttFullVideoAd.showFullScreenVideoAd(AGNewInsertAdBaseActivity.this);
                            ttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    if (!isDoSomeThing.element) {
                                        isDoSomeThing.element = true;
                                    }
                                }

                                @Override
                                public void onAdClose() {
                                    if (!isDoSomeThing.element) {
                                        isDoSomeThing.element = true;
                                    }
                                }

                                @Override
                                public void onVideoComplete() {
                                    if (!isDoSomeThing.element) {
                                        isDoSomeThing.element = true;
                                    }
                                }

                                @Override
                                public void onSkippedVideo() {
                                    // Skipping the full-screen video calls showVipTips with this
                                    // activity.
                                    AGPayUtils.INSTANCE.showVipTips(AGNewInsertAdBaseActivity.this);
                                }
                            });
                        }

                        @Override
                        public void onFullScreenVideoCached() {

                        }

                        // Both cached callbacks are left empty, because showing already happens in
                        // onFullScreenVideoAdLoad.
                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                        }
                    });
                }
            }
        }
    }
}
