/*
 * Runnable that QQ5ChannelImpl.submitExtendData starts on a new thread. It gives that thread a
 * Looper and passes the server id, server name, role id, role name and role level from the extend
 * data to QQ5Sdk.enterGame with an EnterGameCallback. It then runs the message loop.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.qq5sdk.api.QQ5Sdk;

class EnterGameTask
    implements Runnable {

    final QQ5ChannelImpl channel;

    final CommonSdkExtendData data;


    public void run()
    {
        Looper.prepare();
        QQ5Sdk.getInstance().enterGame(data.getServceId(), data.getServceName(),
                data.getRoleId(), data.getRoleName(), data.getRoleLevel(), new EnterGameCallback(this));
        // loop() keeps this thread handling messages until its Looper is quit, so the thread stays
        // alive after enterGame returns.
        Looper.loop();
    }

    EnterGameTask(QQ5ChannelImpl qq5channelimpl, CommonSdkExtendData commonsdkextenddata)
    {
        channel = qq5channelimpl;
        data = commonsdkextenddata;
    }
}
