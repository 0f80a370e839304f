/*
 * Vibrates the device once for the given time, truncating any fraction of a millisecond: 20.9
 * becomes 20.
 */
package com.cocos.game;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelp {
    public static void Vibrate(Context context, double milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate((long) milliseconds);
    }
}
