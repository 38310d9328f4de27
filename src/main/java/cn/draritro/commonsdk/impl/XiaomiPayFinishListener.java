/*
 * Converts Xiaomi pay result codes into handler messages for the impl. 0 posts 60000, -18003 posts
 * 80000, -18004 posts 70000, and -18006 falls out of the switch to post 90000. Any other code
 * posts nothing.
 */
package cn.draritro.commonsdk.impl;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class XiaomiPayFinishListener implements OnPayProcessListener {

    final XiaomiSdkImpl impl;

    XiaomiPayFinishListener(XiaomiSdkImpl impl) {
        this.impl = impl;
    }

    public void finishPayProcess(int code) {
        switch (code) {
            default:
                return;
            case 0:
                this.impl.handler.sendEmptyMessage(60000);
                return;
            case -18003:
                this.impl.handler.sendEmptyMessage(80000);
                return;
            case -18004:
                this.impl.handler.sendEmptyMessage(70000);
                return;
            case -18006:

        }
        this.impl.handler.sendEmptyMessage(90000);
    }
}
