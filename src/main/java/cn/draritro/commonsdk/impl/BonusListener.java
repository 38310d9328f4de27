/*
 * Turns the Xiaomi reward check result into a KKKCallback. The callback gets null whether the
 * check errors or succeeds, and the reward flag on the shared CommonBackLoginInfo singleton is set
 * only when the SDK reports a reward.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;

import com.xiaomi.gamecenter.sdk.RewardListener;

class BonusListener implements RewardListener {

    final XiaomiSdkImpl impl;
    final KKKCallback callback;

    BonusListener(XiaomiSdkImpl impl, KKKCallback callback) {
        this.impl = impl;
        this.callback = callback;
    }

    public void onError(int code) {
        Logger.d("mi checkBonus onError");
        this.callback.onSuccess(null);
    }

    public void onSuccess(String first, String second, boolean isReward) {
        Logger.d("mi checkBonus onSuccess isReward=" + isReward);
        if (isReward) {
            CommonBackLoginInfo.getInstance().isReward = true;
        }
        this.callback.onSuccess(null);
    }

}
