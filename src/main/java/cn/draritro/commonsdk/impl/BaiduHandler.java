/*
 * Runs on the looper of the thread that built the BaiduAdapter and makes two BDGameSDK calls that
 * other threads request by message code. Code 1233, from AnnouncementRunnable, fetches the
 * announcement; code 1234, from the login and switch callbacks, shows the float view. Other codes
 * are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.BDGameSDK;

class BaiduHandler extends Handler {
    final BaiduAdapter adapter;

    BaiduHandler(BaiduAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        Thread.currentThread().getName();
        if (msg.what == 1233) {
            Logger.d("获取公告");
            BDGameSDK.getAnnouncementInfo(BaiduAdapter.activity);
            Logger.d("获取公告end");
        } else if (msg.what == 1234) {
            try {
                // Exceptions from showing the float view are logged and go no further.
                BDGameSDK.showFloatView(BaiduAdapter.activity);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d("showFloatView exception");
            }
        }
    }
}
