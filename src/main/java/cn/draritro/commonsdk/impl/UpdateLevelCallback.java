/*
 * Callback for QQ5Sdk.updateLevel that ignores both success and failure, so level updates report
 * nothing back to the game.
 */
package cn.draritro.commonsdk.impl;

import com.qq5sdk.api.UpdateLevelCallBack;

class UpdateLevelCallback
    implements UpdateLevelCallBack
{

    final QQ5ChannelImpl channel;

    public void success(){}

    public void failed(String s){}

    UpdateLevelCallback(QQ5ChannelImpl qq5channelimpl)
    {
        channel = qq5channelimpl;
    }
}
