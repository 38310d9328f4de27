/*
 * Called by BDGameSDK when the session becomes invalid. With code 0 it clears the stored uid and
 * reports ReloginOnFinish with code 3; other codes are ignored.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.IResponse;

class SessionInvalidCallback implements IResponse<Void> {
    final BaiduAdapter adapter;

    SessionInvalidCallback(BaiduAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        handleSessionInvalid(resultCode, resultDesc, extraData);
    }

    public void handleSessionInvalid(int resultCode, String resultDesc,
                                     Void extraData) {
        if (resultCode == 0) {
            adapter.userId = null;
            Logger.d("setSessionInvalidListener 用户回话失效");
            // Code 3 separates session loss from the codes 4 and 1 that SwitchAccountCallback
            // sends with the same message text.
            adapter.sdkCallBack.ReloginOnFinish("切换账号成功", 3);
        }
    }
}
