package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class MzLoginRelay implements MzLoginListener {
    final MeizuSdk outer;
    final Activity activity1;
    final CommonSdkLoginInfo loginInfo;

    MzLoginRelay(MeizuSdk paramMeizuSdk, Activity paramActivity, CommonSdkLoginInfo paramLoginInfo) {
        this.outer = paramMeizuSdk;
        this.activity1 = paramActivity;
        this.loginInfo = paramLoginInfo;
    }

    public void onLoginResult(int paramInt, MzAccountInfo paramMzAccountInfo, String paramString) {
        this.outer.login(this.activity1, this.loginInfo);
    }
}
