/*
 * Maps MzGameCenterPlatform login results onto MeizuSdk state and the game's callbacks. Code 0
 * stores uid and session and reports success with both in a JSON object. Code -1 is a logout:
 * either one MeizuSdk started itself, which reLogin and DoRelease mark with isLoggingOut, or an
 * account switch from the platform side. Every other code reports login failure with -1 through
 * notifyLoginFail.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

class MeizuLoginListener implements MzLoginListener {

    final MeizuSdk owner;

    MeizuLoginListener(MeizuSdk meizuSdk) {
        owner = meizuSdk;
    }

    @Override
    public void onLoginResult(int code, MzAccountInfo accountInfo, String msg) {
        Logger.d("onLoginResult code="+code);
        switch (code) {
            case 0:
                owner.mUid = accountInfo.getUid();

                Logger.d( "登录成功！\r\n 用户名：" + accountInfo.getName() + "\r\n Uid："
                        + accountInfo.getUid());
                owner.mSession = accountInfo.getSession();

                // If building the JSON throws, onLoginSuccess is skipped and the game gets no
                // login callback for this attempt.
                JSONObject params = new JSONObject();
                try {
                    params.put("uid", owner.mUid);
                    params.put("session_id", owner.mSession);
                    Logger.d("hasCheck=true;11111");
                    owner.callback.onLoginSuccess(owner.mUid, "", params, null, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case -1:
                Logger.d("islogout="+owner.isLoggingOut);
                // A self-started logout only clears the flag and reports nothing; otherwise it
                // counts as a switch: the game is told, mUid is dropped so controlFlow stops
                // showing the game bar, and switchDone makes the next reLogin return at once.
                if (owner.isLoggingOut) {
                    owner.isLoggingOut = false;
                } else {
                    owner.sdkCallBack.ReloginOnFinish("切换成功",0);
                    owner.mUid = null;
                    if (owner.gameBar != null) {
                        owner.gameBar.hideGameBar();
                    }
                    Logger.d("切换回调成功");
                    owner.switchDone = true;
                }
                break;
            // Code 2 and unknown codes both end in notifyLoginFail; only unknown codes are logged.
            case 2:
                owner.notifyLoginFail();
                break;
            default:
                owner.notifyLoginFail();
                Logger.d("登录失败 : " + msg + " , code = " + code);
                break;
        }

    }

}
