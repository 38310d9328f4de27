package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

class LoginFinishListener implements OperateCenter.OnLoginFinishedListener {

    final OperateCommonSdk adapter;

    LoginFinishListener(OperateCommonSdk adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoginFinished(boolean is, int resultCode, User user) {
        Logger.d("Login: " + is + ", " + resultCode + ": " + user.toString());
        String msg = OperateCenter.getResultMsg(resultCode) + ": " + user;

        if (is) {
            adapter.uid = user.getUid();

            JSONObject extInfo = new JSONObject();
            try {
                extInfo.put("uid", adapter.uid);
                extInfo.put("state", user.getState());
                extInfo.put("key", PhoneInfoUtil.getAppId(adapter.activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            adapter.implCallback.onLoginSuccess(adapter.uid, user.getNick() + "", extInfo, null, null);
        } else {
            adapter.implCallback.onLoginFail(-1);
        }
    }
}
