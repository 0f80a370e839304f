// Stand-in for the AppLovin SDK's settings. The stand-in has no creative debugger, so it keeps no
// settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
    }
}
