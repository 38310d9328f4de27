/*
 * Runnable for a worker thread that calls PlatformApi.verifyUserLogin with a null argument, inside
 * a Looper it creates for that thread.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.control.net.PlatformApi;

final class DefaultDataSubmitTask implements Runnable {
    final Activity activity;

    DefaultDataSubmitTask(Activity activity) {
        this.activity = activity;
    }

    public void run() {
        Looper.prepare();
        PlatformApi.getInstance(activity).verifyUserLogin(null);
        Looper.loop();
    }
}
