package com.cocos.game;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.cocos.lib.JsbBridge;

import java.util.concurrent.TimeUnit;

/**
 * Single rewarded ad. The script hears watchAdFail when no ad is ready, onAdDisplayed on show,
 * watchAdComplete on reward and watchAdClose on hide.
 */
class MaxRewardAdUtil implements MaxRewardedAdListener  {

    private MaxRewardedAd rewardedAd;
    private int retryAttempt;

    public static MaxRewardAdUtil instance = new MaxRewardAdUtil();

    /**
     * Needs loadRewardAd to have run first, since rewardedAd is assigned only there.
     */
    public void showRewardAd(Activity context) {
        if (rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            //广告未就绪，通知脚本展示失败
            JsbBridge.sendToScript("nativeCallJs_watchAdFail", "");
        }

    }

    public void loadRewardAd(Activity context) {
        rewardedAd = MaxRewardedAd.getInstance( AppLovinUtil.rewardAdId, context );
        rewardedAd.setListener( this );

        // Load the first ad
        rewardedAd.loadAd();
    }

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Rewarded ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // Same backoff as the interstitial: 2 s after the first failure, doubling up to a 64 s cap
        // from the sixth.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The Handler binds to the calling thread's looper, as in the interstitial helper.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                rewardedAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
        JsbBridge.sendToScript("nativeCallJs_onAdDisplayed");
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Rewarded ad failed to display. Load the next ad

        rewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {


    }

    /**
     * Close is sent whether or not onUserRewarded fired; only watchAdComplete carries the reward.
     */
    @Override
    public void onAdHidden(final MaxAd ad)
    {

        // Rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd();
        Log.e(MyNative.MyTag,"关闭视频广告");
        JsbBridge.sendToScript("nativeCallJs_watchAdClose");


    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        // Rewarded ad was displayed and user should receive the reward

        Log.e(MyNative.MyTag,"发送奖励:");
        // "ok" is a fixed payload; the reward amount and label are not passed on.
        JsbBridge.sendToScript("nativeCallJs_watchAdComplete","ok");
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {

    }


    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {



    }
}
