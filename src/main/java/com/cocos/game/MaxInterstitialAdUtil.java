package com.cocos.game;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cocos.lib.JsbBridge;

import java.util.concurrent.TimeUnit;

/**
 * Single interstitial for the app. It reports state to the script as nativeCallJs_AdInterShow: 0
 * requested, 1 displayed, 2 hidden, 3 display failed.
 */
class MaxInterstitialAdUtil implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    public static MaxInterstitialAdUtil instance = new MaxInterstitialAdUtil();

    /**
     * Sends "0" before the ready check, so when no ad is loaded the script gets no further status.
     * Needs createInterstitialAd to have run.
     */
    public void showInterstitialAd(Activity context) {
        JsbBridge.sendToScript("nativeCallJs_AdInterShow", "0");

        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }

    }
    public void createInterstitialAd(Activity context) {
        interstitialAd = new MaxInterstitialAd(AppLovinUtil.interstitialAdId, context);
        interstitialAd.setListener(this );

        // Load the first ad
        interstitialAd.loadAd();

    }
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Interstitial ad is ready to be shown. 'interstitialAd.isReady()' will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The backoff doubles per failure and caps at 64 s: attempts 1, 2, 6 and 7 wait 2, 4, 64
        // and 64 seconds. onAdLoaded resets the count.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // looper thread.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display. Load the next ad

        interstitialAd.loadAd();

        JsbBridge.sendToScript("nativeCallJs_AdInterShow", "3");

    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
        JsbBridge.sendToScript("nativeCallJs_AdInterShow", "1");
        Log.w(MyNative.MyTag, "AdInterShow onAdDisplayed");

    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {

    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Interstitial ad is hidden. Pre-load the next ad

        interstitialAd.loadAd();

        JsbBridge.sendToScript("nativeCallJs_AdInterShow", "2");
        Log.w(MyNative.MyTag, "AdInterShow onAdHidden");

    }

}
