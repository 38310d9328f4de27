package cn.draritro.commonsdk.impl;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class EmptyLoginListener implements MzLoginListener {

    final MeizuSdk impl;

    EmptyLoginListener(MeizuSdk paramMeizuSdk) {
        this.impl = paramMeizuSdk;
    }

    public void onLoginResult(int paramInt, MzAccountInfo paramMzAccountInfo, String paramString) {

    }

}
