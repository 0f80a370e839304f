package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.JsbBridge;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the Android host's part under Robolectric. It builds AppActivity, then plays the
 * script's part with the events of -Dscript ("name=argument;name"). Surefire's default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        launch();
        for (String event : System.getProperty("script", "").split(";")) {
            if (!event.isEmpty()) {
                String[] nameAndArgument = event.split("=", 2);
                play(nameAndArgument[0], nameAndArgument.length > 1 ? nameAndArgument[1] : null);
            }
        }
    }

    /** Builds AppActivity through create, start and resume, then runs what that posted. */
    static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Sends one event as the script does, then lets the main looper run for about two seconds. */
    static void play(String name, String argument) throws InterruptedException {
        JsbBridge.sendToNative(name, argument);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
