/*
 * Bridges the Cocos script layer to native Android features. setCallback installs one JsbBridge
 * callback that matches each script event name and runs its action on the UI thread, on the game
 * thread, or directly. The appInit event waits for UmpUtil.isShowedUmpUI; then initSdk sets up
 * billing, reports consent and version to the script, and starts Facebook, ThinkingData and
 * AppsFlyer. The remaining helpers cover ads, sharing, URLs, analytics, vibration, purchases and
 * restarting the process.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.JsbBridge;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class MyNative {
    public static final String MyTag = "MyNative";
    public static final String appId = "100226";
    public static final String gameId = "fxmahjongtile";
    /**
     * Set from the appInit argument and read by AppsFlyerUtils to turn debug logging on; false
     * until that event arrives.
     */
    public static boolean debugSwitch = false;
    static boolean isInit = false;

    public static void init(Activity context) {
        setCallback(context);
    }

    /**
     * Each event name is tested in its own if with no else, so every comparison runs, but the
     * names differ, so at most one branch fires. The activity is captured by every handler.
     */
    public static void setCallback(Activity context) {
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String event, String arg) {

                if (event.equals("jsCallNative_appInit")) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case; null,
                    // empty or any other text means false.
                    boolean isGM = Boolean.parseBoolean(arg);
                    Log.w(MyNative.MyTag, "isGM::" + isGM);
                    debugSwitch = isGM;

                    //每秒检查一次，UMP界面已展示时初始化sdk
                    Observable.interval(1, TimeUnit.SECONDS)
                            .filter(aLong -> {
                                // Ticks are skipped until the flag turns true; the first tick
                                // after that runs initSdk once and ends the stream.
                                return UmpUtil.isShowedUmpUI;
                            })
                            .take(1)
                            .doOnNext(aLong -> {
                                // Each appInit event starts its own poller, and each poller calls
                                // initSdk once the flag is true; the subscription is not kept, so
                                // nothing cancels a poller while it waits.
                                MyNative.initSdk(context, isGM);
                            })
                            .subscribe();
                }

                if (event.equals("jsCallNative_openUI")) {
                    Log.e(MyNative.MyTag, "jsCallNative_openUI");
                    context.runOnUiThread(() -> {
                        // openUI only calls UmpUtil.reset; closeUI and showUmp both show the
                        // privacy options form. All three run on the UI thread.
                        UmpUtil.reset();
                    });
                }

                if (event.equals("jsCallNative_closeUI")) {
                    Log.e(MyNative.MyTag, "jsCallNative_closeUI");
                    context.runOnUiThread(() -> {
                        UmpUtil.showPrivacyOptionsForm(context);
                    });
                }

                if (event.equals("jsCallNative_watchAd")) {
                    Log.e(MyNative.MyTag, "jsCallNative_watchAd");
                    // Ad display is posted to the game thread; the ad objects exist only after the
                    // SDK init callback in AppLovinUtil has run.
                    CocosHelper.runOnGameThread(() -> {
                        AppLovinUtil.instance.showRewardAd(context);
                    });
                }
                if (event.equals("jsCallNative_showInterstitialAd")) {
                    Log.e(MyNative.MyTag, "sCallNative_showInterstitialAd");
                    CocosHelper.runOnGameThread(() -> {
                        AppLovinUtil.instance.showInterstitialAd(context);
                    });
                }
                if (event.equals("jsCallNative_shareFB")) {
                    Log.e(MyNative.MyTag, "jsCallNative_shareFB");
                    CocosHelper.runOnGameThread(() -> {
                        // arg is the link to share; Uri.parse does not validate it, so a malformed
                        // string reaches the dialog as is.
                        ShareDialog.show(context, new ShareLinkContent.Builder().setContentUrl(Uri.parse(arg)).build());
                    });
                }
                if (event.equals("jsCallNative_shareInternalSystem")) {
                    Log.e(MyNative.MyTag, "jsCallNative_shareInternalSystem");
                    CocosHelper.runOnGameThread(() -> {
                        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, arg), null));
                    });
                }
                if (event.equals("jsCallNative_shareFBMessenger")) {
                    Log.e(MyNative.MyTag, "jsCallNative_shareFBMessenger");
                    CocosHelper.runOnGameThread(() -> {
                        MessageDialog.show(context, new ShareLinkContent.Builder().setContentUrl(Uri.parse(arg)).build());
                    });
                }

                if (event.equals("jsCallNative_trackEvent")) {
                    // trackEvent, openUrl, OpenTestView, vibration, buyItem and restart run on
                    // whatever thread delivers the script event; OpenTestView posts to the game
                    // thread itself.
                    trackEvent(arg);
                }
                if (event.equals("jsCallNative_openUrl")) {
                    openUrl(arg);
                }
                if (event.equals("jsCallNative_OpenTestView")) {
                    OpenTestView(context);
                }
                if (event.equals("jsCallNative_VibrateShort")) {
                    VibratorHelp.Vibrate(context, 20.0);
                }
                if (event.equals("jsCallNative_buyItem")) {
                    PayUtil.instance.querySkuDetails(arg);
                }
                if (event.equals("jsCallNative_restartApp")) {
                    restartAPP(context);
                }
                if (event.equals("jsCallNative_showUmp")) {
                    context.runOnUiThread(() -> {
                        UmpUtil.showPrivacyOptionsForm(context);
                    });
                }
            }
        });
    }

    // region sdk init

    public static void initSdk(Activity context, boolean isDebug) {

        // Interval ticks arrive off the main thread, so all setup is posted to the UI thread.
        // The flag is cleared first, and billing is set up before the other SDKs.
        context.runOnUiThread(() -> {
            //第一时间请求应用内交易
            UmpUtil.isShowedUmpUI = false;
            PayUtil.instance.init(context);

            // The result reaches the script as the string "true" or "false", sent through the game
            // thread.
            boolean isShowUMP = UmpUtil.isPrivacyOptionsRequired();
            Log.w(MyNative.MyTag, "isShowUMP::" + isShowUMP);
            if (isShowUMP) {
                nativeCallJs_isShowUMP("true");
            } else {
                nativeCallJs_isShowUMP("false");
            }
            // The version may be null if the package lookup in getAppVersionName fails.
            JsbBridge.sendToScript("nativeCallJs_version", getAppVersionName());

            //sdk初始化
            initFB(context);
            ThinkingdataUtil.init(context);
            AppsFlyerUtils.startInActivity(context);
        });


    }
    // end region

    // region call sdk

    public static void showRewardAd(Activity context, String unitId) {
        // unitId is not used; the reward ad unit always comes from AppLovinUtil.rewardAdId.
        AppLovinUtil.instance.showRewardAd(context);
    }
    // endregion

    public static void OpenTestView(Activity context) {
        CocosHelper.runOnGameThread(() -> {
            // showDebugger relies on the activity stored by AppLovinUtil.init, so that init must
            // come first.
            AppLovinUtil.showDebugger();
        });
    }

    public static void nativeCallJs_isShowUMP(String isShow) {
        CocosHelper.runOnGameThread(() -> {
            JsbBridge.sendToScript("nativeCallJs_isShowUMP", "" + isShow);
        });
    }

    public static void trackEvent(String eventName) {
        ThinkingdataUtil.trackEvent(eventName);
    }

    public static void openUrl(String url) {
        Log.e(MyTag, "openUrl");

        // No check is made that an app can open the URI; if none can, startActivity throws
        // ActivityNotFoundException, which is not caught here. AppActivity.instance must be set.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        AppActivity.instance.startActivity(intent);
    }

    /**
     * The extras give killSelfService the package name and the delay in milliseconds; killProcess
     * then ends this process at once, so code after a call to this method never runs.
     */
    public static void restartAPP(Context context, long delayTimeMS) {
        Intent serviceIntent = new Intent(context, killSelfService.class);
        serviceIntent.putExtra("PackageName", context.getPackageName());
        serviceIntent.putExtra("Delayed", delayTimeMS);
        context.startService(serviceIntent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void restartAPP(Context context) {
        // Default delay of 2000 ms, used by the restartApp script event.
        restartAPP(context, 2000);
    }

    public static void initFB(Activity context) {
        // Called from initSdk on the UI thread; the context argument is not used, since every call
        // here is static on FacebookSdk.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
    }

    public static void initFCM(Activity context) {
        // Turns on FCM auto-init and Analytics collection; the context is needed only to get the
        // Analytics instance.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
    }

    public static String getAppVersionName() {
        String versionName = null;
        try {
            // Reads versionName through AppActivity.instance; any exception, including one from a
            // null instance, is logged and null is returned.
            versionName = AppActivity.instance.getPackageManager().getPackageInfo(AppActivity.instance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
