// Stand-in for AppLovin MAX's interstitial ad: ad services are not rebuilt. Callbacks are posted to
// the main looper, as the SDK's are; a load takes one second, and a shown ad is not ready again
// until the next load ends.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private static final long LOAD_MILLIS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.postDelayed(() -> {
            ready = true;
            listener.onAdLoaded(null);
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        handler.post(() -> {
            listener.onAdDisplayed(null);
            onWatched();
            listener.onAdHidden(null);
        });
    }

    /** Called between display and hide; a rewarded ad rewards the user here. */
    void onWatched() {
    }
}
