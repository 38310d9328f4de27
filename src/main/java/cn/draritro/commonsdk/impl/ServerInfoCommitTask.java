/*
 * Sends the role's server id and server name to the ChangMeng platform on a worker thread.
 * Looper.prepare gives the thread a message queue before the commit, and Looper.loop then runs
 * that queue.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.changmeng.sdk.ChangMengPlatform;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class ServerInfoCommitTask implements Runnable {
    final ChangMengCommonSdk owner;
    final CommonSdkExtendData data;

    ServerInfoCommitTask(ChangMengCommonSdk owner, CommonSdkExtendData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        // Each run needs a thread without a Looper, because prepare throws if one already exists.
        Looper.prepare();
        ChangMengPlatform.getInstance().ServerIDNameCommit(data.getServceId(), data.getServceName());
        Looper.loop();
    }
}
