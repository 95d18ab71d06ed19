package com.base.common.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.base.common.R;
import com.base.common.base.BaseActivity;
import com.base.common.base.BaseApplication;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/**
 * 广告工具类
 *
 */
public class ADUtils {

    private static RewardVideoAD rewardVideoAD;
    private static UnifiedInterstitialAD interstitialAD;
    private static boolean interstitialADLoaded;
    private static boolean interstitialADShown;
    private static ADCallback interstitialShowCallback;

    // 广告位 id
    private static final String AD_ID_BANNER = "BANNER_AD_ID_PLACEHOLDER";//banner
    private static final String AD_ID_NATIVE_EXPRESS = "NATIVE_EXPRESS_AD_ID_PLACEHOLDER";//feed
    private static final String AD_ID_REWARD_VIDEO = "REWARD_VIDEO_AD_ID_PLACEHOLDER";//激励
    private static final String AD_ID_SPLASH = "SPLASH_AD_ID_PLACEHOLDER";//开屏
    private static final String AD_ID_INTERSTITIAL = "INTERSTITIAL_AD_ID_PLACEHOLDER";//插屏

    /**
     * 加载插屏广告
     *
     * @param context 上下文
     */
    public static void loadInterstitialAD(Activity context) {
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        interstitialADLoaded = false;
        interstitialADShown = false;
        interstitialShowCallback = null;
        if (DataConstants.isIsKaiin()) {
            return;
        }
        interstitialAD = new UnifiedInterstitialAD(context, AD_ID_INTERSTITIAL, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                interstitialADLoaded = true;
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                interstitialADLoaded = false;
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (interstitialShowCallback != null) {
                    interstitialShowCallback.onResult(true);
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        interstitialAD.loadAD();
    }

    /**
     * 显示插屏广告
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void showInterstitialAD(Activity context, ADCallback callback) {
        if (DataConstants.isIsKaiin()) {
            callback.onResult(true);
            return;
        }
        if (interstitialADShown) {
            callback.onResult(true);
            return;
        }
        if (interstitialAD == null || !interstitialADLoaded) {
            MethodUtils.showToast(BaseApplication.getInstance().getString(R.string.base_common_show2));
            callback.onResult(false);
            return;
        }
        interstitialShowCallback = callback;
        //先检查Activity是否正常，再显示广告
        if (!context.isFinishing() && !context.isDestroyed()) {
            interstitialADShown = true;
            interstitialAD.show();
        }
    }

    /**
     * 显示Banner广告
     *
     * @param context     上下文
     * @param adContainer banner广告容器
     * @param callback    回调
     */
    public static UnifiedBannerView showBannerAD(Activity context, ViewGroup adContainer, ADCallback callback) {
        if (DataConstants.isIsKaiin()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return null;
        }
        UnifiedBannerView banner = new UnifiedBannerView(context, AD_ID_BANNER, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                showAdError(adError);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADClosed() {
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onADExposure() {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }
        });
        Point size = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(size);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size.x, Math.round(size.x / 6.4F));
        adContainer.addView(banner, layoutParams);
        adContainer.setVisibility(View.VISIBLE);
        banner.loadAD();
        return banner;
    }

    /**
     * 显示SplashAD
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static SplashAD showSplashAD(BaseActivity context, SplashADCallback callback) {
        if (DataConstants.isIsKaiin()) {
            if (callback != null) {
                callback.onDismissed();
            }
            return null;
        }
        SplashAD splashAD = new SplashAD(context, AD_ID_SPLASH, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                showAdError(adError);
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {
                if (callback != null) {
                    callback.onLoaded();
                }
            }
        });
        splashAD.fetchAdOnly();
        return splashAD;
    }

    /**
     * 显示激励视频广告
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void showRewardVideoAD(Activity context, ADCallback callback) {
        if (DataConstants.isIsKaiin()) {
            callback.onResult(true);
            return;
        }
        //用于标记是否成功奖励,例如用户中途退出广告不能获得奖励
        final boolean[] isReward = {false};
        rewardVideoAD = new RewardVideoAD(context, AD_ID_REWARD_VIDEO, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                //先检查Activity是否正常，再显示广告
                if (!context.isFinishing() && !context.isDestroyed()) {
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                isReward[0] = true;
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                if (isReward[0]) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onError(AdError adError) {
                showAdError(adError);
                callback.onResult(false);
            }
        }, true);
        rewardVideoAD.loadAD();
    }

    /**
     * 显示信息流广告
     *
     * @param context     上下文
     * @param adContainer 广告容器
     * @param callback    回调
     */
    public static void showNativeExpressAD(Activity context, ViewGroup adContainer, ADCallback callback) {
        if (DataConstants.isIsKaiin()) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        //广告宽度占满，高度自适应
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), AD_ID_NATIVE_EXPRESS, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && !list.isEmpty()) {
                    //先检查Activity是否正常，再显示广告
                    if (context.isFinishing() || context.isDestroyed()) {
                        return;
                    }
                    adContainer.addView(list.get(0));
                    list.get(0).render();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                showAdError(adError);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
        nativeExpressAD.setMinVideoDuration(0);         // 最小视频时长
        nativeExpressAD.setMaxVideoDuration(60);        // 最大视频时长
        nativeExpressAD.loadAD(1);
    }

    public interface ADCallback {
        void onResult(boolean result);
    }

    public interface SplashADCallback {
        void onLoaded();

        void onDismissed();

        void onFailed();
    }

    /**
     * 展示广告错误信息
     *
     * @param adError 错误信息
     */
    private static void showAdError(AdError adError) {
        if (adError != null) {
            MethodUtils.showToast(BaseApplication.getInstance().getResources().getString(R.string.base_common_show1) + adError.getErrorCode() + ":" + adError.getErrorMsg());
        }
    }
}
