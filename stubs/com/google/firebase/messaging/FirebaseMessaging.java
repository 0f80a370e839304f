// Stand-in for Firebase Cloud Messaging: the push service can't be had.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        Log.i("FirebaseMessaging", "auto init " + enabled);
    }
}
