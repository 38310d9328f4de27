package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.net.PlatformApi;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

class PayOrderTask implements Runnable {
    final MeizuSdk outer;
    final JSONObject orderJson;
    final String orderId;

    PayOrderTask(MeizuSdk paramMeizuSdk, JSONObject paramJSONObject, String paramString) {
        this.outer = paramMeizuSdk;
        this.orderJson = paramJSONObject;
        this.orderId = paramString;
    }

    @Override
    public void run() {
        Looper.prepare();
        try {
            // Ask the server to sign the order before starting the Meizu payment
            JSONObject localJSONObject = new JSONObject(PlatformApi.isWapProxy(this.outer.activity).verifyRecharge(this.orderJson.toString()));
            if (localJSONObject.getInt("code") == 200) {
                JSONObject localObject = new JSONObject(localJSONObject.getString("value"));
                this.outer.unusedText = localObject.getString("sign");
                this.outer.signMethod = localObject.getString("sign_type");
                Logger.d("sign--" + this.outer.unusedText);
            }
            this.outer.buyInfo = new MzBuyInfo().setBuyCount(this.outer.buyAmount).setCpUserInfo(this.outer.userInfo).setOrderAmount(this.outer.totalPrice).setOrderId(this.orderId).setPerPrice(this.outer.productPerPrice).setProductBody(this.outer.productBody).setProductId(this.outer.productId).setProductSubject(this.outer.productSubject).setProductUnit(this.outer.productUnit).setSign(this.outer.unusedText).setSignType(this.outer.signMethod).setCreateTime(this.outer.createTime).setAppid(this.outer.appId).setUserUid(this.outer.uid).setPayType(this.outer.payType);
            Logger.d("----buyInfo" + this.outer.buyInfo.toString());
            MzGameCenterPlatform.payOnline(this.outer.activity, this.outer.buyInfo.toBundle(), new MzPayResultHandler(this));
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        Looper.loop();
    }
}
