/*
 * Ad page listener given to ActivityAdPage by BaiduAdapter; closing the page triggers no action.
 */
package cn.draritro.commonsdk.impl;

import com.baidu.gamesdk.ActivityAdPage;

class AdPageListener implements ActivityAdPage.Listener {
    final BaiduAdapter adapter;

    AdPageListener(BaiduAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClose() {

    }
}
