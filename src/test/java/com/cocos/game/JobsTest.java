/*
 * Drives the app under Robolectric the way the script would: it sends bridge events, then checks
 * what reaches the script, the log, intents, services and notifications. Each test starts from
 * Start.launch, which builds AppActivity and runs the work it posted. Most outcomes are read from
 * the Android log by tag, so the assertions depend on the exact message formats written under
 * JsbBridge, ThinkingData, UMP and AppLovinSdk. Timed steps advance the paused main looper with
 * idle, and a few also sleep the real thread.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.cocos.lib.JsbBridge;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private AppActivity activity;
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        activity = Start.launch();
    }

    /**
     * Returns the messages logged under this tag so far, in order. Robolectric resets the log
     * between tests, so earlier tests do not leak in.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Moves the main looper's clock forward by millis and runs everything that falls due, so
     * postDelayed work fires without waiting in real time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startRegistersTheBridgeAndOpensUrls() {
        assertSame(activity, AppActivity.instance);
        JsbBridge.sendToNative("jsCallNative_openUrl", "https://example.com/a");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());
    }

    @Test
    public void appInitSendsConsentStateAndVersionThenTracksEvents() throws InterruptedException {
        UmpUtil.isShowedUmpUI = false; // app init arrives before consent gathering has ended
        Start.play("jsCallNative_appInit", "false");
        // No version may go out while the flag is false, so app init must wait until consent
        // gathering has ended.
        assertFalse(log("JsbBridge").contains("nativeCallJs_version=1.0.0"));
        UmpUtil.isShowedUmpUI = true;
        // Both a real-time sleep and a looper idle follow, covering waiting work on either clock.
        Thread.sleep(1500);
        idle(100);
        // The argument false leaves the debug switch off, while the EEA test's upper-case TRUE
        // turns it on.
        assertFalse(MyNative.debugSwitch);
        assertTrue(log("JsbBridge").containsAll(Arrays.asList("nativeCallJs_isShowUMP=false", "nativeCallJs_version=1.0.0")));
        JsbBridge.sendToNative("jsCallNative_trackEvent", "level_up");
        // track with no properties logs an empty object, which gives the text "track level_up {}".
        assertTrue(log("ThinkingData").contains("track level_up {}"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentIsRequiredInTheEeaUntilReset() throws InterruptedException {
        Start.play("jsCallNative_appInit", "TRUE");
        assertTrue(MyNative.debugSwitch);
        assertTrue(log("JsbBridge").contains("nativeCallJs_isShowUMP=true"));
        JsbBridge.sendToNative("jsCallNative_showUmp", null);
        // showUmp must show the consent form and then the privacy options form, in that order.
        assertEquals(Arrays.asList("consent form shown", "privacy options form shown"), log("UMP"));
        JsbBridge.sendToNative("jsCallNative_openUI", null);
        // openUI is expected to reset consent, after which privacy options are no longer required.
        assertFalse(UmpUtil.isPrivacyOptionsRequired());
    }

    @Test
    public void rewardedAdFailsUntilLoadedThenRewards() {
        // The first request finds no ad loaded and fails with an empty argument. One second of
        // looper time lets an ad load, so the second request shows it and reports display, reward
        // and close.
        JsbBridge.sendToNative("jsCallNative_watchAd", null);
        idle(1000);
        JsbBridge.sendToNative("jsCallNative_watchAd", null);
        idle(0);
        assertEquals(Arrays.asList("nativeCallJs_watchAdFail=", "nativeCallJs_onAdDisplayed",
                "nativeCallJs_watchAdComplete=ok", "nativeCallJs_watchAdClose"), log("JsbBridge"));
    }

    @Test
    public void interstitialReportsItsStates() {
        JsbBridge.sendToNative("jsCallNative_showInterstitialAd", null);
        idle(1000);
        JsbBridge.sendToNative("jsCallNative_showInterstitialAd", null);
        idle(0);
        // Calls the listener directly with a null ad and a null error, so its failure path must
        // read neither.
        MaxInterstitialAdUtil.instance.onAdDisplayFailed(null, null);
        // Two requests, a second of looper time and the forced display failure must yield exactly
        // the codes 0, 0, 1, 2, 3, compared after the prefix is stripped.
        assertEquals(Arrays.asList("0", "0", "1", "2", "3"),
                log("JsbBridge").stream().map(m -> m.replace("nativeCallJs_AdInterShow=", "")).collect(Collectors.toList()));
    }

    @Test
    public void openTestViewOpensTheMediationDebugger() {
        JsbBridge.sendToNative("jsCallNative_OpenTestView", null);
        assertTrue(log("AppLovinSdk").contains("mediation debugger opened"));
    }

    @Test
    public void vibrateShortVibratesFor20Ms() {
        JsbBridge.sendToNative("jsCallNative_VibrateShort", null);
        // VibrateShort must ask for 20 ms, read back through Robolectric's vibrator shadow.
        assertEquals(20, shadowOf((Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void buyItemFailsWhenCancelledAndCompletesWhenPaid() throws Exception {
        Start.play("jsCallNative_appInit", "false");
        JsbBridge.sendToNative("jsCallNative_buyItem", "gems_100");
        // The billing stub answers the query, then cancels the flow on the looper, which gives the
        // failure for gems_100.
        idle(0);
        // A paid purchase is fed in by hand as store JSON, with purchaseState 1 meaning PURCHASED.
        // Its id, gems_500, differs from the one asked for, so the completion must name the
        // purchase's own product.
        PayUtil.instance.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase("{\"productId\":\"gems_500\",\"purchaseToken\":\"t\",\"purchaseState\":1}", "")));
        idle(0);
        List<String> script = log("JsbBridge");
        assertTrue(script.containsAll(Arrays.asList("nativeCallJs_buyItemFail=gems_100", "nativeCallJs_buyItemComplete=gems_500")));
    }

    @Test
    public void restartStartsKillSelfServiceAndKillsTheProcess() {
        JsbBridge.sendToNative("jsCallNative_restartApp", null);
        // Restart must start killSelfService with this package and a 2000 ms delay, then kill the
        // current process, which Robolectric only records.
        Intent service = shadowOf(application).getNextStartedService();
        assertEquals(application.getPackageName(), service.getStringExtra("PackageName"));
        assertEquals(2000, service.getLongExtra("Delayed", 0));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The service is run from that same intent. At 1999 ms nothing has started, and one more
        // millisecond starts the package's launch activity, AppActivity.
        Robolectric.buildService(killSelfService.class, service).create().startCommand(0, 1);
        idle(1999);
        assertNull(shadowOf(application).getNextStartedActivity());
        idle(1);
        assertEquals(AppActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareInternalSystemOpensTheShareSheet() {
        JsbBridge.sendToNative("jsCallNative_shareInternalSystem", "Come play");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as EXTRA_INTENT, and that intent holds the
        // script's text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Come play", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void conversionDataReachesThinkingDataOnce() {
        Map<String, Object> data = new HashMap<>();
        data.put("af-status", "Non-organic");
        data.put("engagement_type_parity_enabled", true);
        // The same conversion data arrives twice, the second time as a copy. The log must show the
        // profile and the event only once, with af-status renamed af_status and the other key
        // dropped.
        AppsFlyerLib.getInstance().getConversionListener().onConversionDataSuccess(data);
        AppsFlyerLib.getInstance().getConversionListener().onConversionDataSuccess(new HashMap<>(data));
        assertEquals(Arrays.asList("user_set {\"af_status\":\"Non-organic\"}",
                "track sendagentattribute {\"af_status\":\"Non-organic\"}",
                "user_setOnce {\"install_version\":\"1.0.0\",\"timezone_offset\":" + CommonUtils.getTimeZoneOffset() + "}"),
                log("ThinkingData"));
    }

    @Test
    public void timeZoneOffsetKeepsWholeHours() {
        // Half-hour zones keep only whole hours, truncating toward zero: +5:30 gives 5, and -3:30
        // gives -3, not -4.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        assertEquals(5, CommonUtils.getTimeZoneOffset());
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        assertEquals(-3, CommonUtils.getTimeZoneOffset());
    }

    @Test
    public void pushWithABodyPostsANotificationThatOpensTheGame() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), null));
        // A message that has data but no notification body must post nothing.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        // With a body, exactly one notification is expected on the named channel; it shows the
        // body and opens AppActivity.
        service.onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(), "Your tiles are waiting"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("com.game.mahjongtilematchbetta", notification.getChannelId());
        assertEquals("Your tiles are waiting", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(AppActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
