/*
 * Thin static wrapper that starts the analytics client with the configured app id and server URL,
 * and records named events with no properties.
 */
package com.cocos.game;

import android.content.Context;

import cn.thinkingdata.analytics.TDAnalytics;

public class ThinkingdataUtil {
    public static final String appId = "YOUR_THINKINGDATA_APP_ID";
    public static final String serverUrl = "YOUR_THINKINGDATA_SERVER_URL";

    public static void init(Context context) {
        TDAnalytics.init(context, appId, serverUrl);
    }

    public static void trackEvent(String eventName) {
        TDAnalytics.track(eventName);
    }
}
