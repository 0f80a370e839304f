package com.cocos.game;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Runs in a process of its own, so that it outlives the app's: after "Delayed" milliseconds it
 * starts the launch intent of the package named by "PackageName", then stops itself.
 */
public class killSelfService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long delayed = intent.getLongExtra("Delayed", 2000);
        String packageName = intent.getStringExtra("PackageName");
        new Handler().postDelayed(() -> {
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
            stopSelf();
        }, delayed);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
