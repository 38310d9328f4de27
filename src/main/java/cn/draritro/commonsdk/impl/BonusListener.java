package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;

import com.xiaomi.gamecenter.sdk.RewardListener;

class BonusListener implements RewardListener {

    final XiaomiSdkImpl impl;
    final KKKCallback callback;

    BonusListener(XiaomiSdkImpl paramXiaomiSdkImpl, KKKCallback paramKKKCallback) {
        this.impl = paramXiaomiSdkImpl;
        this.callback = paramKKKCallback;
    }

    public void onError(int paramInt) {
        Logger.d("mi checkBonus onError");
        this.callback.onSuccess(null);
    }

    public void onSuccess(String paramString1, String paramString2, boolean paramBoolean) {
        Logger.d("mi checkBonus onSuccess isReward=" + paramBoolean);
        if (paramBoolean) {
            CommonBackLoginInfo.getInstance().isReward = true;
        }
        this.callback.onSuccess(null);
    }

}
