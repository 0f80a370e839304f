/*
 * Sets up the AppLovin SDK with MAX mediation and hands ad display off to the reward and
 * interstitial helpers. init stores the activity, writes the privacy flags, sets the user id and
 * starts SDK initialization. Only once that finishes are the reward ad loaded and the interstitial
 * created, so the show methods and showDebugger depend on init having run first.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinUtil {



    public static AppLovinUtil instance = new AppLovinUtil();
    private Activity context;
    public static final String AdReviewKey= "YOUR_APPLOVIN_AD_REVIEW_KEY";
    public static final String rewardAdId= "YOUR_REWARD_AD_UNIT_ID";
    public static final String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    public static final String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static void init(Activity context, String userId) {
        Log.w(MyNative.MyTag, "AppLovinUtil init");

        // Kept for showDebugger, which has no activity argument of its own; it is null until init
        // runs.
        instance.context=context;
        //用户已同意数据收集
        AppLovinPrivacySettings.setHasUserConsent(true, context);
        //不对用户进行年龄限制处理
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context);
        //用户不处于加州隐私法定义的数据销售限制范围内
        AppLovinPrivacySettings.setDoNotSell(false, context);

        //初始化applovin
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.getInstance(context).setUserIdentifier(userId);
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {


                MaxRewardAdUtil.instance.loadRewardAd(context);
                AppLovinSdk.getInstance(context).getSettings().setCreativeDebuggerEnabled(true);

                MaxInterstitialAdUtil.instance.createInterstitialAd(context);
            }
        });

    }
    /**
     * The ad objects behind both show methods are created only in the init callback above, so
     * these calls need that callback to have run.
     */
    public void showInterstitialAd(Activity context) {
        MaxInterstitialAdUtil.instance.showInterstitialAd(context);
    }

    public void showRewardAd(Activity context) {
        MaxRewardAdUtil.instance.showRewardAd(context);
    }
    public static void showDebugger(){
        AppLovinSdk.getInstance(instance.context).showMediationDebugger();
    }


}
