package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONObject;

class OppoUserInfoCallback implements ApiCallback {

	private final OppoTokenCallback outer;

	OppoUserInfoCallback(OppoTokenCallback oppoTokenCallback) {
		outer = oppoTokenCallback;
	}

	@Override
	public void onSuccess(String resultMsg) {
		Logger.d("doGetUserInfo.onSuccess.resultMsg = " + resultMsg);

    	  String userName = "";
          try {
              JSONObject obj = new JSONObject(resultMsg);
              userName = obj.getString("userName");
              JSONObject data = new JSONObject();
              try {
            	  data.put("token", outer.outer.outer.token);
            	  data.put("ssoid", outer.outer.outer.ssoid);
              } catch (Exception e) {
              }
      		outer.outer.outer.callback.onLoginSuccess(
    				outer.outer.outer.ssoid, 
    				userName, data, null, null);
          } catch (Exception e) {
          }
    
    
	}

	@Override
	public void onFailure(String resultMsg, int resultCode) {
		Logger.d("doGetUserInfo.onFailure");
		outer.outer.outer.callback.onLoginFail(-1);
	}

}
