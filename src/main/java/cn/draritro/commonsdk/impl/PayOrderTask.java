/*
 * Starts a Meizu online payment on a worker thread. It sends the order JSON to the platform server
 * for verification. When the reply code is 200, it copies the returned sign and sign type into the
 * shared MeizuSdk fields. It then builds an MzBuyInfo from those and the other purchase fields
 * already held on MeizuSdk, and passes it to payOnline with a result handler.
 */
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
        // Gives this worker thread its own Looper; prepare throws if the thread already has one.
        Looper.prepare();
        try {
            // Ask the server to sign the order before starting the Meizu payment
            JSONObject localJSONObject = new JSONObject(PlatformApi.isWapProxy(this.outer.mAct).verifyRecharge(this.orderJson.toString()));
            // With any other code, mSign and mSign_type keep their earlier values and are still
            // used below.
            if (localJSONObject.getInt("code") == 200) {
                JSONObject signJson = new JSONObject(localJSONObject.getString("value"));
                this.outer.mSign = signJson.getString("sign");
                this.outer.mSign_type = signJson.getString("sign_type");
                Logger.d("sign--" + this.outer.mSign);
            }
            this.outer.mBuyInfo = new MzBuyInfo().setBuyCount(this.outer.mBuy_amount).setCpUserInfo(this.outer.mUserInfo).setOrderAmount(this.outer.mTotal_price).setOrderId(this.orderId).setPerPrice(this.outer.mPer_price).setProductBody(this.outer.mProduct_body).setProductId(this.outer.mProduct_id).setProductSubject(this.outer.mProduct_subject).setProductUnit(this.outer.mProduct_unit).setSign(this.outer.mSign).setSignType(this.outer.mSign_type).setCreateTime(this.outer.mCreate_time).setAppid(this.outer.mAppId).setUserUid(this.outer.mUid).setPayType(this.outer.mPay_type);
            Logger.d("----buyInfo" + this.outer.mBuyInfo.toString());
            MzGameCenterPlatform.payOnline(this.outer.mAct, this.outer.mBuyInfo.toBundle(), new MzPayResultHandler(this));
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            // A malformed reply reports -2 to the callback, and the loop below is still entered.
            this.outer.callback.onPayFinish(-2);
        }
        // Blocks this thread, handling messages until the looper quits.
        Looper.loop();
    }
}
