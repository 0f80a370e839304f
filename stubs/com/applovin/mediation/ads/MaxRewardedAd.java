// Stand-in for AppLovin MAX's rewarded ad: the interstitial stand-in that also rewards the user
// once the ad has been watched.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxInterstitialAd {
    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    @Override
    void onWatched() {
        ((MaxRewardedAdListener) listener).onUserRewarded(null, null);
    }
}
