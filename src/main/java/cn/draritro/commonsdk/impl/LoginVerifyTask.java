/*
 * Runs on its own thread after Zhangyue authorization. It builds the login JSON from the owner's
 * open id, app id and version plus the access token, and reports success. It then configures and
 * initializes ZyGameManager and shows the start event.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.util.Logger;

import com.zhangyue.game.ZyGameManager;

import org.json.JSONException;
import org.json.JSONObject;

class LoginVerifyTask implements Runnable {

    final AccountProviderCallback owner;
    final String accessToken;

    LoginVerifyTask(AccountProviderCallback callback, String accessToken)
    {
        owner = callback;
        this.accessToken = accessToken;
    }

    @Override
    public void run() {
        // Prepares a Looper so SDK calls made on this worker thread can create handlers; the loop
        // call at the end then blocks the thread, processing messages.
        Looper.prepare();
        JSONObject json = new JSONObject();
        try {
            json.put("open_uid", owner.owner.openId);
            json.put("app_id", owner.owner.appId);
            json.put("access_token", accessToken);
            json.put("version", owner.owner.getVersionName());
            Logger.d("new Thread hasCheck");
            // Success is reported before the game manager is set up, and both user-id arguments
            // are the open id.
            owner.owner.callback.onLoginSuccess(owner.owner.openId, owner.owner.openId, json, null,null);
            ZyGameManager.getInstance().setGameParams("app_id", owner.owner.appId);
            ZyGameManager.getInstance().setGameParams("open_uid", owner.owner.openId);
            ZyGameManager.getInstance().init(owner.owner.activity);
            owner.owner.showStartEvent();


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Looper.loop();
    }
}
