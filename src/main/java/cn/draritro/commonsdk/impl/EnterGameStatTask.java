/*
 * Runnable that sends an enter-game statistic through PptvVasAgent for the stored activity, on
 * whichever thread runs it.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import com.pptv.vassdk.agent.PptvVasAgent;

class EnterGameStatTask
    implements Runnable {

    final ChannelSdkContext channel;

    final Activity activity;


    public void run()
    {
        // Looper.prepare throws if the thread already has a Looper, so this task has to run on a
        // new worker thread and not on the main thread.
        Looper.prepare();
        PptvVasAgent.statisticEnterGame(activity);
        Looper.loop();
    }

    EnterGameStatTask(ChannelSdkContext channelsdkcontext, Activity activity)
    {
        channel = channelsdkcontext;
        this.activity = activity;
    }
}
