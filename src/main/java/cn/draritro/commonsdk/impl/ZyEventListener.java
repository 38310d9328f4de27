/*
 * Receives the Zhangyue game-event callbacks for the start event shown by ZhangyueImpl and only
 * logs them; joining and exiting change no state.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.zhangyue.game.IZyGameEventsListener;

//显示掌游戏界面事件
class ZyEventListener implements IZyGameEventsListener {

    final   ZhangyueImpl owner;

  ZyEventListener(ZhangyueImpl impl)
    {
        owner = impl;
    }

    @Override
    public void onJoin() {
        //用户加入游戏
        Logger.d("join");
    }

    @Override
    public void onExit(int code) {
        Logger.d("exit:" + code);
    }

}
