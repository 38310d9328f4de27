/*
 * Runs when QQ5Sdk finishes an account switch. It logs in again with the channel's shared
 * QQ5LoginCallback, creating that callback if no login has happened yet. It uses the activity
 * captured when reLogin was called.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import com.qq5sdk.api.QQ5Sdk;
import com.qq5sdk.api.SwitchAccountCallBack;

class SwitchAccountCallback2 implements SwitchAccountCallBack {

    final QQ5ChannelImpl channel;

    final Activity activity;


    public void finish() {
        // Same lazy creation as QQ5ChannelImpl.login, so whichever runs first creates the instance
        // and the other reuses it.
        if (channel.loginCallback == null) {
            channel.loginCallback = channel.new QQ5LoginCallback();
        }
        QQ5Sdk.getInstance().login(activity, channel.loginCallback, false);

    }

    SwitchAccountCallback2(QQ5ChannelImpl qq5channelimpl, Activity activity) {
        channel = qq5channelimpl;
        this.activity = activity;
    }

}
