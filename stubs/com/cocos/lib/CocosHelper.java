// Stand-in for the Cocos engine's helper: there is no game thread here.
package com.cocos.lib;

public class CocosHelper {
    /** Runs the task at once on the calling thread. */
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
