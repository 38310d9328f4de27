/*
 * Exit-dialog listener. When the player confirms exit, it sends the exit message with code 0
 * through the channel's callBack; choosing to continue sends nothing.
 */
package cn.draritro.commonsdk.impl;

import com.pptv.vassdk.agent.listener.ExitDialogListener;

class ExitDialogHandler implements ExitDialogListener {

    final ChannelSdkContext channel;


    public void onExit() {
        channel.callBack.exitViewOnFinish("游戏退出", 0);
    }

    public void onContinue() {
    }

    ExitDialogHandler(ChannelSdkContext channelsdkcontext)
    {
        channel = channelsdkcontext;
    }
}
