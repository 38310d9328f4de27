/*
 * Handles the message posted to SandglassSdk.loginHandler, which SandglassUserListener hands to
 * the game with onLoginSuccess; a what of 200 completes login, and any other value reports failure
 * and hides the float menu.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.sandglass.game.SGGameProxy;

class LoginHandler extends Handler {
    final SandglassSdk sandglassSdk;

    LoginHandler(SandglassSdk sdk) {
        sandglassSdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 200) {
            // userId comes from the CommonBackLoginInfo singleton, so that must be filled before
            // this message arrives; the same id serves as uid and user name, and initGameServer
            // does nothing unless init succeeded.
            sandglassSdk.userId = CommonBackLoginInfo.getInstance().userId;

            SGGameProxy.instance().setUid(sandglassSdk.userId);
            SGGameProxy.instance().setUName(sandglassSdk.userId);
            sandglassSdk.initGameServer();
            SGGameProxy.instance().showFloatMenu(sandglassSdk.activity);
        } else {
            sandglassSdk.callback.onLoginFail(-1);
            SGGameProxy.instance().hideFloatMenu(sandglassSdk.activity);
        }

    }
}
