// Stand-in for the ThinkingData SDK's client side: its server can't be had. It keeps the user's
// profile as the service would and writes each event and each profile change to the Android log
// under the tag "ThinkingData".
package cn.thinkingdata.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TDAnalytics {
    private static final String TAG = "ThinkingData";
    private static final JSONObject profile = new JSONObject();

    public static void init(Context context, String appId, String serverUrl) {
        Log.i(TAG, "init " + appId + " " + serverUrl);
    }

    public static void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public static void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " " + properties);
    }

    /** Overwrites the given user properties. */
    public static void userSet(JSONObject properties) {
        setProfile("user_set", properties, true);
    }

    /** Sets only the user properties that are not yet set. */
    public static void userSetOnce(JSONObject properties) {
        setProfile("user_setOnce", properties, false);
    }

    private static void setProfile(String type, JSONObject properties, boolean overwrite) {
        JSONObject changed = new JSONObject();
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (overwrite || !profile.has(key)) {
                    profile.put(key, properties.get(key));
                    changed.put(key, properties.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        Log.i(TAG, type + " " + changed);
    }
}
