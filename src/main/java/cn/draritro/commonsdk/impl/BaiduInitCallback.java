/*
 * Receives the BDGameSDK init result and forwards it to the adapter's sdkCallBack. Code 0 reports
 * success and any other code reports failure with -1.
 */
package cn.draritro.commonsdk.impl;

import com.baidu.gamesdk.IResponse;

class BaiduInitCallback implements IResponse<Void> {
    final BaiduAdapter adapter;

    BaiduInitCallback(BaiduAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {

        handleInitResult(resultCode, resultDesc, extraData);
    }

    public void handleInitResult(int resultCode, String resultDesc,
                                 Void extraData) {
        switch (resultCode) {
            case 0:// 初始化成功
                adapter.sdkCallBack.initOnFinish("初始化成功", 0);
                // 0.5秒以后获取公告
                new Thread(new AnnouncementRunnable(this)).start();
                break;
            default:// 初始化失败
                adapter.sdkCallBack.initOnFinish("初始化失败", -1);

                break;
        }
    }
}
