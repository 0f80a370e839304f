// Stand-in for the AppsFlyer SDK: an attribution service whose server can't be had. init keeps the
// conversion listener, where the server's side (a test, or the start) reaches it to deliver
// conversion data; start reports the launch as sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setDebugLog(boolean debugLog) {
        Log.i("AppsFlyer", "debug log " + debugLog);
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener requestListener) {
        requestListener.onSuccess();
    }

    /** The attribution server's side: where conversion data is delivered. */
    public AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }
}
