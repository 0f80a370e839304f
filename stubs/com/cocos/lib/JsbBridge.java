// Stand-in for the Cocos engine's script bridge: the engine is not rebuilt here. Events for the
// script are written to the Android log under the tag "JsbBridge"; the script's side calls
// sendToNative.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback callback;

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void sendToScript(String arg0, String arg1) {
        Log.i("JsbBridge", arg0 + "=" + arg1);
    }

    public static void sendToScript(String arg0) {
        Log.i("JsbBridge", arg0);
    }

    /** The script's side: hands an event to the registered native callback. */
    public static void sendToNative(String arg0, String arg1) {
        callback.onScript(arg0, arg1);
    }
}
