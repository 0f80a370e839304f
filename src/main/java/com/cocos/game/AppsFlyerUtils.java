/*
 * Wires AppsFlyer attribution into ThinkingData analytics. initInApplication sets the debug log
 * from MyNative.debugSwitch and registers a conversion listener with the dev key. startInActivity,
 * called from MyNative.initSdk, starts tracking and logs whether the launch was sent. The first
 * successful conversion payload is cleaned, set as user properties and tracked as an event, and
 * one-time install properties follow; later payloads are ignored.
 */
package com.cocos.game;

import android.content.Context;
import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AppsFlyerUtils {

    /**
     * Set by the first conversion callback so the payload is forwarded to analytics at most once
     * per process.
     */
    static boolean isInit;
    public static final String devKey = "YOUR_APPSFLYER_DEV_KEY";

    public static void initInApplication(Context context)
    {

        // debugSwitch is only set by the appInit script event, so if this runs before that event
        // the default false applies.
        AppsFlyerLib.getInstance().setDebugLog(MyNative.debugSwitch);

        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                if(isInit){
                    return;
                }

                isInit=true;
                Log.w(MyNative.MyTag, "onConversionDataSuccess");

                //更新用户属性，不包括 engagement_type_parity_enabled 参数
                conversionData.remove("engagement_type_parity_enabled");
                JSONObject conversionJson = new JSONObject(conversionData);
                try {
                    //遍历键的副本，避免在修改 conversionJson 时迭代失效
                    Iterator<String> it = new ArrayList<>(conversionData.keySet()).iterator();
                    while(it.hasNext()) {

                        String key = it.next();

                        // Hyphenated keys are renamed to underscores and keep their value:
                        // "ad-set" becomes "ad_set". Any exception stops the renaming without a
                        // log, and the object built so far is still sent below.
                        if(key.contains("-")) {
                            conversionJson.remove(key);
                            conversionJson.put(key.replace("-", "_"), conversionData.get(key));
                        }
                    }
                } catch(Exception e) {
                }

                // The same cleaned object is written as user properties and then tracked as the
                // sendagentattribute event.
                TDAnalytics.userSet(conversionJson);

                Log.w(MyNative.MyTag, "onAttributionChanged: " + conversionJson);
                //发送事件
                TDAnalytics.track("sendagentattribute", conversionJson);

                //自定属性
                JSONObject jsonObject = new JSONObject();
                try {
                    //安装版本
                    jsonObject.put("install_version", MyNative.getAppVersionName());
                    //时区
                    jsonObject.put("timezone_offset", CommonUtils.getTimeZoneOffset());

                    // userSetOnce keeps a value already stored, so these record the state at first
                    // attribution; getAppVersionName can return null, and the timezone offset is
                    // in whole hours.
                    TDAnalytics.userSetOnce(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.w(MyNative.MyTag, "onConversionDataFail:" + errorMessage);

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                //仅供调试用
                Log.w(MyNative.MyTag, "onAppOpenAttribution");
                // Only logged; these attribution fields are not forwarded anywhere.
                for (String attrName : attributionData.keySet())
                    Log.w(MyNative.MyTag, "attribute: " + attrName + " = " + attributionData.get(attrName));

            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                //仅供调试用
                Log.w(MyNative.MyTag, "onAttributionFailure:" + errorMessage);
            }
        };

        AppsFlyerLib.getInstance().init(devKey, conversionDataListener, context);
    }


    public static void startInActivity(Context context)
    {
        /*
            To enable debug mode set setDebugLog(true). Otherwise, set it to False
            for disabling prints
        */
        AppsFlyerLib.getInstance().setDebugLog(MyNative.debugSwitch);

        AppsFlyerRequestListener myListener = new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.w(MyNative.MyTag, "Launch sent successfully, got 200 response code from server");
            }

            @Override
            public void onError(int errorCode, String errorDescription) {
                Log.w(MyNative.MyTag, "Launch failed to be sent:\n" +
                        "Error code: " + errorCode + "\n" + "Error description: " + errorDescription);
            }
        };
        // Starts tracking with the same dev key as init; the listener only logs the outcome, and
        // nothing here retries a failed launch.
        AppsFlyerLib.getInstance().start(context, devKey, myListener);

    }
}
