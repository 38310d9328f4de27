/*
 * Meizu login listener that ignores the code, the account info and the message. It calls the
 * owning MeizuSdk's login again with the activity and login info saved at construction.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class MzLoginRelay implements MzLoginListener {
    final MeizuSdk outer;
    final Activity activity;
    final CommonSdkLoginInfo loginInfo;

    MzLoginRelay(MeizuSdk outer, Activity activity, CommonSdkLoginInfo loginInfo) {
        this.outer = outer;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    public void onLoginResult(int code, MzAccountInfo accountInfo, String msg) {
        // Every result, success or failure alike, leads to the same login call; no attempt count
        // is kept.
        this.outer.login(this.activity, this.loginInfo);
    }
}
