/*
 * Handler that reads a JSON string stored under "data" in a message's bundle and writes its
 * access_token onto the owning XmwSdkAdapter, where getOderId later sends it with the order
 * request.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class TokenHandler extends Handler {
    TokenHandler(final XmwSdkAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        // Messages without a bundle are ignored; malformed JSON or a missing access_token is only
        // logged, and the previous token is kept.
        if (bundle == null) return;
        try {
            JSONObject jsonObject = new JSONObject(bundle.getString("data"));
            owner.accessToken = jsonObject.getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final private XmwSdkAdapter owner;

}
