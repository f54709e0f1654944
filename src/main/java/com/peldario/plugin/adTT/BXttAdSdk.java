/*
 * Routes the game's ad calls, which arrive as overridden handler methods with string parameters,
 * to the ad SDK's native loader, and reports results back to Unity through notifyUnitySdk. init
 * reads the app and slot ids and builds mTTAdNative, which the banner, interstitial and
 * rewarded-video loads all use, so init must run before any of them. Banners live in a FrameLayout
 * added to the activity's content view and are kept or emptied according to isShowBanner.
 * Interstitials render and then show themselves, guarded by isInsertShow, while rewarded videos
 * are loaded through IsVideoPrepare and consumed once by showRewardVideo.
 */
package com.peldario.plugin.adTT;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.MainThread;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.peldario.plugin.adTT.bean.BannerParams;
import com.peldario.sdk.core.device.BXDeviceInfo;
import com.peldario.sdk.core.sdk.BXSDKConfig;
import com.peldario.sdk.core.sdk.BXSDKUtils;
import com.peldario.sdk.core.sdk.bean.BXNotifyDataBean;
import com.peldario.sdk.core.sdk.handler.BXSDKADHandler;
import com.peldario.sdk.core.tools.BXLogTools;
import com.peldario.sdk.core.tools.GJsonHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BXttAdSdk extends BXSDKADHandler {

    /**
     * Static handle to the handler, set each time init runs.
     */
    public static BXttAdSdk Instance;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    public static boolean mIsClickHome = false;

    private TTAdNative mTTAdNative = null;
    private  TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mTTAd;
    /**
     * True from the moment a rewarded video loads until it is shown; IsVideoPrepare answers from
     * it and showRewardVideo clears it.
     */
    private boolean isAwardLoadSuccess = false;
    /**
     * True from an interstitial's render success until its dismissal; while set, loadInteractionAd
     * requests nothing, so no new interstitial is requested while one is on screen.
     */
    private boolean isInsertShow = false;
    private Button mCreativeButton;
    /**
     * Current banner container; each loadBannerAd replaces it with a new FrameLayout, and the ad
     * callbacks write into whichever container the field holds when they run.
     */
    private FrameLayout mFrameLayout;
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    @Override
    protected void init() {
        Instance = this;
        // Slot ids come from the handler's SDK parameters under these keys, with PopupId used as
        // the interstitial slot; they are read only here, so new ids take effect only after init
        // runs again.
        appId = getSdkParam("appId");
        bannerId= getSdkParam("BannerId");
        videoId= getSdkParam("VideoId");
        insertId= getSdkParam("PopupId");
        BXLogTools.DebugLog("ttAd appid: "+ appId+" bannerId: "+bannerId);
        initAdSdk();
    }

    String appId;
    String bannerId;
    String videoId;
    String insertId;

    public static final String BX_INF_HANDLER_NAME = "handlerName";

    private void initAdSdk() {
        BXLogTools.DebugLog("initAdSdk");
        // The holder is initialised with the activity first, then the manager is fetched from the
        // SDK; createAdNative comes last and yields the loader that every ad request goes through.
        TTAdManagerHolder.init(activity);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        ttAdManager.requestPermissionIfNecessary(activity);
        BXLogTools.DebugLog("initAdSdk"+ "adSdkVersion = " + ttAdManager.getSDKVersion());
        mTTAdNative = ttAdManager.createAdNative(activity);
    }




    //Banner广告
    private BannerParams _tempBannerParam = null;
    @Override
    public void createBanner(String setting) {
        BXLogTools.DebugLog( "createBanner ");
        // The setting string is parsed into BannerParams; its id, location, width and heigh decide
        // whether the current banner can be kept.
        BannerParams bParam = GJsonHelper.parserJsonToArrayBean(setting, BannerParams.class);
        //只保留一个banner，参数不同时先移除旧的再创建
        if (_tempBannerParam != null ) {
            //相同 id 相同size 类型位置都相同
            BXLogTools.DebugLog(  "createBanner size ="+_tempBannerParam.getWidth() +" "+_tempBannerParam.getHeigh());
            // When all four fields are equal, the same banner already exists and the call returns
            // without reloading; any difference removes the old banner first, so only one banner
            // is kept.
            if (_tempBannerParam.getId().equals(bParam.getId())
                    && _tempBannerParam.getLocation().equals(bParam.getLocation())
                    && _tempBannerParam.getWidth().equals(bParam.getWidth())
                    && _tempBannerParam.getHeigh().equals(bParam.getHeigh())
                    )  {
                return;
            }
            removeBanner("");
        }

        _tempBannerParam = bParam;
        // Location "1" gives type 1 (top centre); any other value, for example "2", gives type 2
        // (bottom centre).
        int bannerType= _tempBannerParam.getLocation().equals("1")?1:2;

        // After a create, isShowBanner is false in every path that reaches here, so
        // onRenderSuccess empties the container again; the banner only becomes visible after
        // showBanner.
        loadBannerAd(bannerType);
    }
    private void loadBannerAd(int bannerType) {

        // A fresh container is made for each load; removeBanner and showBanner call closeAD to
        // detach the previous one before they reach this point.
        mFrameLayout = new FrameLayout(activity);
        //关键代码，需要注意
        mFrameLayout.setVisibility(View.VISIBLE);
        mFrameLayout.setClickable(true);
        BXLogTools.DebugLog( "loadBannerAd "+bannerType);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout .LayoutParams.WRAP_CONTENT);
        activity.addContentView(mFrameLayout, params);
        // Type 1 anchors the banner at top centre, with a topMargin of 15 when
        // BXDeviceInfo.IsLiuhai returns true for the activity and 0 otherwise; type 2 anchors it
        // at bottom centre.
        if (bannerType == 1)
        {
            if(BXDeviceInfo.IsLiuhai(activity))
                params.topMargin = 15;
            else
                params.topMargin = 0;
            params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        }else
        {
            params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        }
        BXLogTools.DebugLog("loadBannerAd");
        // One ad is requested for bannerId, with an accepted size of 600 by 60 for both the
        // express view and the image.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(600, 60)
                .setImageAcceptedSize(600, 60)
                .setAdCount(1)//请求广告数量
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                BXLogTools.DebugLog("load error : " + code + ", " + message);
                // A failed load empties the container so that no stale banner view stays behind.
                mFrameLayout.removeAllViews();

            }

            @MainThread
            @Override
            public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {

                // An empty result leaves the current ad and the container untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous banner ad is destroyed before the field is replaced. Only the first
                // list entry is used, which matches the requested ad count of 1.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // startTime marks the start of rendering so that both render callbacks can log the
                // elapsed milliseconds.
                startTime = System.currentTimeMillis();
                // The listener is bound before render so that the render callbacks, which place
                // the view, reach it.
                mTTAd.render();

            }
        });
    }

    /**
     * Set by showBanner and cleared by hideBanner and removeBanner; onRenderSuccess reads it to
     * decide whether a rendered banner stays on screen.
     */
    private boolean isShowBanner = false;
    private long startTime = 0;

    private void bindAdListener( TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                BXLogTools.DebugLog("ExpressView render fail:" + (System.currentTimeMillis() - startTime) );
                // With the reference dropped, neither onDestroy nor the next load will destroy
                // this ad.
                mTTAd = null;

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                BXLogTools.DebugLog("ExpressView render suc:" + (System.currentTimeMillis() - startTime) );
                //返回view的宽高 单位 dp
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(view);

                if (!isShowBanner) {
                    mFrameLayout.removeAllViews();
                }
            }
        });

        //设置dislike回调
        bindDislike(ad, false);
        // Download toasts are wired only for ads whose interaction type is a download.
        if (ad.getInteractionType() ==   TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // The flag makes the progress toast appear only once. It is shared with the
                    // rewarded-video download listener, whose onIdle resets it; this listener
                    // never resets it.
                    if (!mHasShowDownloadActive) {
                        mHasShowDownloadActive = true;
                        TToast.show(activity, "下载中，点击暂停", Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    TToast.show(activity, "下载暂停，点击继续", Toast.LENGTH_LONG);

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    TToast.show(activity, "下载失败，点击重新下载", Toast.LENGTH_LONG);

                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    TToast.show(activity, "安装完成，点击图片打开", Toast.LENGTH_LONG);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    TToast.show(activity, "点击安装", Toast.LENGTH_LONG);

                }
            });
        }
    }

    private boolean mHasShowDownloadActive = false;
    private void bindDislike(  TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs the ad's filter words; with none, it returns without setting any
        // dialog.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(activity, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    TToast.show(activity, "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mFrameLayout.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，移除广告展示
                    TToast.show(activity, "点击 " + value);

                    // Picking a reason removes the banner view from the current container, but the
                    // container itself stays attached to the activity.
                    mFrameLayout.removeAllViews();
                }

                @Override
                public void onCancel() {
                    TToast.show(activity, "点击取消 ");
                }
            });
        }
    }

    @Override
    public void removeBanner(String param) {
        // The container is detached first. Clearing _tempBannerParam then turns showBanner into a
        // no-op and lets the next createBanner load whatever params it receives.
        closeAD();
        _tempBannerParam = null;
        isShowBanner=false;
        BXLogTools.DebugLog("removeBannerAd= " + mFrameLayout);
    }

    private void closeAD() {

        if( mFrameLayout!= null  ){
            // The view change is posted to the UI thread, whichever thread calls removeBanner or
            // hideBanner. Nothing is posted when no banner container has been created yet. The
            // task takes this container off the screen, even if a reload replaces the field first.
            final FrameLayout frameLayout = mFrameLayout;
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    frameLayout.removeAllViews();
                    if (frameLayout.getParent() != null) {
                        ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                    }
                }
            });
        }
    }

    @Override
    public void showBanner(String param) {
        // Without the parameters of createBanner there is no banner to show.
        if (_tempBannerParam == null) {
            return;
        }
        // isShowBanner is set before loading so that the render callback keeps the view. closeAD
        // detaches the old container and loadBannerAd builds a new one, so every show makes a new
        // ad request.
        isShowBanner = true;
        closeAD();

        // Uses the same location mapping as createBanner: "1" means top, anything else means
        // bottom.
        int bannerType= _tempBannerParam.getLocation().equals("1")?1:2;

        loadBannerAd(bannerType);
    }

    @Override
    public void hideBanner(String param) {
        // Only the container is removed; _tempBannerParam is kept, so a later showBanner can
        // reload the same banner.
        isShowBanner = false;
        closeAD();
    }

    @Override
        public void showInsertionAd(String param)
        {
        // The interstitial is loaded on demand and shown as soon as it renders; there is no
        // separate preload step.
        loadInteractionAd();
    }
    //加载插屏广告
    public void loadInteractionAd() {
        BXLogTools.DebugLog("load InteractionAd ");
        // A call made while an interstitial is showing, or before init has built the loader, does
        // nothing and reports nothing back.
        if (isInsertShow || mTTAdNative == null) {

            return;
        }
        // One ad is requested for insertId, with a 350 by 350 express view and an accepted image
        // size of 640 by 320.
        float expressViewWidth = 350;
        float expressViewHeight = 350;
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(insertId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1) //请求广告数量
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failed load only logs. isInsertShow was never set, so the next call can try
                // again.
                BXLogTools.DebugLog("loadInteractionAd  code: " + code + "  message: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                BXLogTools.DebugLog("InteractionAds onNativeExpressAdLoad->" + ads);
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Only the first ad is used, and it is held in a local variable rather than a
                // field.
                TTNativeExpressAd pTTAd = ads.get(0);

                pTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                    @Override
                    public void onAdDismiss() {
                        // Dismissal clears the flag, so the next showInsertionAd may load again.
                        isInsertShow = false;
                        BXLogTools.DebugLog("InteractionAds onAdDismiss type->" );
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        BXLogTools.DebugLog("InteractionAds onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        BXLogTools.DebugLog("InteractionAds onAdShow type->" + type);

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure leaves isInsertShow false, because the flag is set only
                        // on success.
                        BXLogTools.DebugLog("InteractionAds onRenderFail type->" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        BXLogTools.DebugLog("InteractionAds onRenderSuccess");
                        // The flag is set before the show, so any request that arrives during the
                        // show is refused.
                        isInsertShow = true;

                        pTTAd.showInteractionExpressAd(activity);
                    }
                });
                //调用render开始渲染广告
                pTTAd.render();
            }

        });


    }
    //视频广告
    @Override
    public void IsVideoPrepare(String param)
    {
        // A loaded video reports success at once. Otherwise a load is started and failure is
        // reported in the same call, so the caller has to ask again later; every failed check
        // starts another load.
        if (isAwardLoadSuccess)
        {
            BXLogTools.DebugLog( "IsVideoPrepare: SUCCESS");
            notifyUnitySdk(BXSDKConfig.NOTIFY_DATA_ID_PLUGIN_AD_PREPARE, BXSDKConfig.UNIFIED_SUCCESS);
        }
        else
        {
            loadVideoAd();
            BXLogTools.DebugLog("IsVideoPrepare检查失败: FAIL");
            notifyUnitySdk(BXSDKConfig.NOTIFY_DATA_ID_PLUGIN_AD_PREPARE, BXSDKConfig.UNIFIED_FAIL);
        }
    }
    private   void loadVideoAd() {

        BXLogTools.DebugLog("videoAd id: " + videoId);

        // One portrait rewarded video is requested for videoId, with a 720 by 1280 dp express size
        // and a fixed reward name, reward amount, user id and extra data.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoId)
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                //期望模板广告的大小,单位dp
                .setExpressViewAcceptedSize(720, 1280)
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                // A failed load only logs. isAwardLoadSuccess stays false, so the next
                // IsVideoPrepare starts another load and reports failure.
                BXLogTools.DebugLog("videoAd onError: " + code + "," + message);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

                BXLogTools.DebugLog("onRewardVideoCached");
            }

            @MainThread
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                BXLogTools.DebugLog("onRewardVideoAdLoad 广告类型：" + getAdType(ad.getRewardVideoAdType()));
                // The ad is stored and marked ready as soon as it loads; onRewardVideoCached does
                // not change readiness.
                mttRewardVideoAd = ad;
                isAwardLoadSuccess = true;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                        BXLogTools.DebugLog("rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        BXLogTools.DebugLog("rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {

                        BXLogTools.DebugLog("rewardVideoAd close");
                        // Closing reports a show failure and completing reports success, each as a
                        // separate notification under the same id; a video that completes and then
                        // closes therefore sends both.
                        notifyUnitySdk(BXSDKConfig.NOTIFY_DATA_ID_PLUGIN_AD_SHOW, BXSDKConfig.UNIFIED_FAIL);
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                        BXLogTools.DebugLog("rewardVideoAd complete");
                        notifyUnitySdk(BXSDKConfig.NOTIFY_DATA_ID_PLUGIN_AD_SHOW, BXSDKConfig.UNIFIED_SUCCESS);
                    }

                    @Override
                    public void onVideoError() {

                        BXLogTools.DebugLog( "rewardVideoAd error");
                        notifyUnitySdk(BXSDKConfig.NOTIFY_DATA_ID_PLUGIN_AD_SHOW, BXSDKConfig.UNIFIED_FAIL);
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                        // Reward verification is only logged; no notification goes to Unity from
                        // here.
                        BXLogTools.DebugLog("verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        BXLogTools.DebugLog( "rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // onIdle resets the shared flag, so the next active download shows its
                        // toast again.
                        mHasShowDownloadActive = false;

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        BXLogTools.DebugLog("onDownloadActive=" + totalBytes + "," + currBytes + "," + fileName + "," + appName);
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            TToast.show(activity, "下载中，点击下载区域暂停1");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        BXLogTools.DebugLog("onDownloadPaused=" + totalBytes + "," + currBytes + "," + fileName + "," + appName);
                        TToast.show(activity, "下载暂停，点击下载区域继续1");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast.show(activity, "下载失败，点击下载区域重新下载1");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        TToast.show(activity, "下载完成，点击下载区域重新下载1");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        BXLogTools.DebugLog( "onInstalled==" + fileName + "," + appName);
                        TToast.show(activity, "安装完成，点击下载区域打开1");
                    }
                });
            }
        });

    }
    //显示广告
    @Override
    public  void showVideoAd(String param)
        {
        // Both show entry points go through showRewardVideo.
        showRewardVideo(param);
    }
    @Override
    public void showRewardVideo(String param)
       { if (mttRewardVideoAd != null )
       {
           // The show runs on the UI thread; the null check at call time only decides whether to
           // post the task.
           UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
               public void run() {
                   // A second show posted before the first ran finds the ad already shown.
                   if (mttRewardVideoAd == null) {
                       return;
                   }
                   BXLogTools.DebugLog("showRewardVideo_1");
                   mttRewardVideoAd.showRewardVideoAd(activity);
                   // The ad is shown only once: the field and the readiness flag are cleared right
                   // after, so the next IsVideoPrepare reports failure and starts a new load.
                   mttRewardVideoAd = null;
                   isAwardLoadSuccess = false;
               }
           });


       }else
        {
           // Without a loaded ad, the call only logs and sends no notification to Unity.
           BXLogTools.DebugLog("请先加载广告");
    }
    }
    /**
     * Maps the rewarded-video type constant to a label used only in the load log; unknown values
     * fall through to the default label with the number appended.
     */
    private String getAdType(int type)
    {
        String result = null;
        switch (type) {
            case TTAdConstant.AD_TYPE_COMMON_VIDEO:
                result = "普通激励视频，type=" + type;
                break;
            case TTAdConstant.AD_TYPE_PLAYABLE_VIDEO:
                result = "Playable激励视频，type=" + type;
                break;
            case TTAdConstant.AD_TYPE_PLAYABLE:
                result = "纯Playable，type=" + type;
                break;
            default:
                result = "未知类型+type=" + type;
                break;
        }
        return result;
    }
    @Override
    public  void showSplashAd(String param)
        {
           Splash();
    }
    private  void  Splash()
    {
        // The id is written into a static field of SplashActivity before the activity starts,
        // since the intent carries no extras; an empty id launches nothing.
        SplashActivity.mCodeId =getSdkParam("SPLASH_POS_ID");
        BXLogTools.DebugLog( "SPLASH_ID:" + SplashActivity.mCodeId);
        if (!SplashActivity.mCodeId.equals(""))
        {
            BXLogTools.DebugLog( "SPLASH_POS_ID2:" + SplashActivity.mCodeId);

            Intent i = new Intent(activity,SplashActivity.class);
            activity.startActivity(i);
        }

    }
    @Override
    public void onDestroy() {
        // Only the banner ad held in mTTAd is destroyed on teardown.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


    /**
     * Unity notifications from this handler go through here: etype becomes the bean's id, data
     * becomes its type (the unified success or fail constant), and a map names the handler under
     * the handlerName key.
     */
    public void notifyUnitySdk(String etype,int  data){
        Map<String, String> map = new HashMap<>();
        map.put(BX_INF_HANDLER_NAME, "bxToutiaoAd");
        //初始化通知数据
        BXNotifyDataBean bean = new BXNotifyDataBean();
        bean.setId(etype);
        bean.setType(data);
        bean.setParam(map);
        BXSDKUtils.notifyUnitySdk(activity, bean);
    }
    protected void hideBottomUIMenu() {

        // API levels 12 to 18 hide the navigation bar and go full screen, level 19 and above also
        // add immersive sticky, and level 11 or below changes nothing. For example, an SDK_INT of
        // 19 takes the second branch.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
           activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {

            View decorView = activity.getWindow().getDecorView();
            int uiOptions =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

            decorView.setSystemUiVisibility(uiOptions);
        }
    }

}
