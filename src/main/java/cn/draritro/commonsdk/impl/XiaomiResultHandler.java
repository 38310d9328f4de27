/*
 * Receives the message codes posted by the Xiaomi login and pay listeners and turns them into
 * calls on the impl's two callbacks. Because it extends Handler, these calls run on the thread
 * whose Looper it was bound to when the impl was built.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class XiaomiResultHandler extends Handler {
    final XiaomiSdkImpl impl;

    XiaomiResultHandler(XiaomiSdkImpl impl) {
        this.impl = impl;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // On login success, a JSON of app id, session id and uid is sent along with the uid as
            // a string and the nickname. A null account falls through to login failure instead.
            case 10000:
                if (this.impl.accountInfo != null) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("appid", this.impl.appInfo.getAppId());
                        json.put("session", this.impl.accountInfo.getSessionId());
                        json.put("uid", this.impl.accountInfo.getUid());
                        this.impl.callback.onLoginSuccess(this.impl.accountInfo.getUid() + "", this.impl.accountInfo.getNikename(), json, null, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                this.impl.notifyLoginFailed();
                break;
            case 20000:
                this.impl.notifyLoginFailed();
                break;
            // Messages 30000 and 40000 report logout through the CommonSdkCallBack rather than the
            // ImplCallback.
            case 30000:
                this.impl.callBack.logoutOnFinish("注销成功", 0);
                break;
            case 40000:
                this.impl.callBack.logoutOnFinish("注销失败", -1);
                break;
            case 60000:
                this.impl.callback.onPayFinish(0);
                break;
            // Messages 70000, 80000 and 90000 all report status -2, so the caller cannot tell
            // these Xiaomi failure codes apart.
            case 70000:
                this.impl.callback.onPayFinish(-2);
                break;
            case 80000:
                this.impl.callback.onPayFinish(-2);
                break;
            case 90000:
                this.impl.callback.onPayFinish(-2);
                break;
            default:
                break;
        }
    }
}
