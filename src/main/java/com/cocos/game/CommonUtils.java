/*
 * Returns the device's standard time-zone offset in whole hours, ignoring daylight saving: UTC+8
 * gives 8, and UTC-3:30 truncates to -3.
 */
package com.cocos.game;

import java.util.TimeZone;

public class CommonUtils {
    public static int getTimeZoneOffset(){
        int timeZoneOffset = TimeZone.getDefault().getRawOffset()/(1000 * 60 * 60);
        if (TimeZone.getDefault().getRawOffset() > 0) {
            timeZoneOffset = Math.abs(timeZoneOffset);
        } else {
            timeZoneOffset = -Math.abs(timeZoneOffset);
        }
        return timeZoneOffset;
    }
}
