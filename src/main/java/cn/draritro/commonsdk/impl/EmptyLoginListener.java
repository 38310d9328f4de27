/*
 * Meizu login listener whose onLoginResult does nothing with the result; the MeizuSdk reference it
 * holds is not read here.
 */
package cn.draritro.commonsdk.impl;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class EmptyLoginListener implements MzLoginListener {

    final MeizuSdk impl;

    EmptyLoginListener(MeizuSdk impl) {
        this.impl = impl;
    }

    public void onLoginResult(int code, MzAccountInfo accountInfo, String msg) {

    }

}
