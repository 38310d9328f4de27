/*
 * Handler passed along with each login success. A message whose what is 200 starts the getAdult
 * query on the owner's current activity, and other messages are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final Qihoo360Impl owner;

    MainHandler(Qihoo360Impl qihoo360Impl) {
        this.owner = qihoo360Impl;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                owner.getAdult(owner.activity);
                break;
            default:

        }
    }
}
