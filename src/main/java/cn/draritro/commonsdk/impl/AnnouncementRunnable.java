/*
 * Runs on a background thread that BaiduInitCallback starts after init succeeds. It waits half a
 * second and then posts message 1233 to the adapter's BaiduHandler, which fetches the announcement
 * on that handler's thread.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;

class AnnouncementRunnable implements Runnable {
    final BaiduInitCallback initCallback;

    AnnouncementRunnable(BaiduInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public void run() {
        try {
            // If the sleep is interrupted, the catch skips the send, so no announcement is
            // requested.
            Thread.sleep(500);
            Message message = new Message();
            message.what = 1233;
            initCallback.adapter.handler.sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
