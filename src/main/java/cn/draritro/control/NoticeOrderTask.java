/*
 * Runnable that logs and then sends an order notice to LoginReporter, using the owning callback's
 * activity and channel ID; CommonImplCallback starts it on a fresh thread only for non-null
 * orders.
 */
package cn.draritro.control;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.login.LoginReporter;

import org.json.JSONObject;

class NoticeOrderTask implements Runnable{
    final CommonImplCallback parent;
    final JSONObject order;
    NoticeOrderTask(CommonImplCallback parent,JSONObject order){
        this.parent=parent;
        this.order =order;
    }
    @Override
    public void run() {
        Logger.d("notice order to service...");
        LoginReporter.noticeOrder(parent.activity, parent.commonInterface.getChannelID(), order);
    }

}
