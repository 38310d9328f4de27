/*
 * Maps XmwMatrix pay result codes to onPayFinish: 99 becomes -2 and 0 becomes 0.
 */
package cn.draritro.commonsdk.impl;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwPayCallback implements XmwIDispatcherCallback {

    public XmwPayCallback(final XmwSdkAdapter owner) {
        this.owner = owner;
    }

    public void onFinished(int code, String result) {
        if (code == 99) {
            owner.implCallback.onPayFinish(-2);
        } else if (code == 1) {

        } else if (code == 0) {
            owner.implCallback.onPayFinish(0);
        }
    }

    final private XmwSdkAdapter owner;

}
