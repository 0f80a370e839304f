// Stand-in for the Facebook SDK: sign-in and sharing services are not rebuilt.
package com.facebook;

import android.util.Log;

public class FacebookSdk {
    public static void setAutoInitEnabled(boolean flag) {
        Log.i("FacebookSdk", "auto init " + flag);
    }

    public static void fullyInitialize() {
        Log.i("FacebookSdk", "initialized");
    }

    public static void setAutoLogAppEventsEnabled(boolean flag) {
        Log.i("FacebookSdk", "auto log app events " + flag);
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        Log.i("FacebookSdk", "advertiser id collection " + flag);
    }
}
