/*
 * Turns the Meizu online payment result into a pay-finish status on the callback of the MeizuSdk
 * that owns the PayOrderTask. Code 0 becomes 0 and logs the purchase rebuilt from the bundle;
 * every other code becomes -2.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import cn.draritro.commonsdk.util.Logger;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.online.model.model.MzBuyInfo;

class MzPayResultHandler implements MzPayListener {
    final PayOrderTask task;

    MzPayResultHandler(PayOrderTask task) {
        this.task = task;
    }

    public void onPayResult(int code, Bundle bundle, String msg) {
        switch (code) {
            case 0:
                Logger.d("支付成功 : " + MzBuyInfo.fromBundle(bundle).toString());
                this.task.outer.callback.onPayFinish(0);
                break;
            case 2:
                this.task.outer.callback.onPayFinish(-2);
                break;
            // Codes other than 0 and 2 also log the message and the code.
            default:
                this.task.outer.callback.onPayFinish(-2);
                Logger.d("支付失败 : " + msg + " , code = " + code);
                break;
        }
    }

}
