package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The start that the host calls. It registers the script bridge and starts consent gathering, the
 * ad SDK, the attribution listener and push.
 */
public class AppActivity extends Activity {
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        MyNative.init(this);
        UmpUtil.gatherConsent(this);
        AppLovinUtil.init(this, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        AppsFlyerUtils.initInApplication(getApplicationContext());
        MyNative.initFCM(this);
    }
}
