/*
 * Relays the result of a payUnFixed call made by SandglassSdk to the game's ImplCallback,
 * reporting 0 when the result is OK and -2 otherwise.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

class UnfixedPayCallback implements SGPayCallBackInf {
    final SandglassSdk sdk;

    UnfixedPayCallback(SandglassSdk sdk) {
        this.sdk = sdk;
    }

    public void onPay(SGResult result) {
        if (result.isOK()) {
            sdk.callback.onPayFinish(0);
        } else {
            sdk.callback.onPayFinish(-2);
        }
    }
}
