package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class WeiboExitCallback implements SinaGameCallBack {
    private final WeiboSdkImpl outer;

    WeiboExitCallback(WeiboSdkImpl weiboSdkImpl) {
		outer = weiboSdkImpl;
	}

	@Override
    public void onResult(int i, Object obj) {
        // Only result 1 reports code 0 with "退出游戏". Result 3 and every other value report -1 with
        // "继续游戏".
        switch (i) {
            case 1:
                Log.i("commonsdk", "*********************  退出游戏");
                outer.sdkCallback.exitViewOnFinish("退出游戏", 0);
                break;
            case 3:
                Log.i("commonsdk", "*********************  继续游戏");
                outer.sdkCallback.exitViewOnFinish("继续游戏", -1);
                break;
            default:
                Log.i("commonsdk", "*********************  继续游戏");
                outer.sdkCallback.exitViewOnFinish("继续游戏", -1);
                break;
        }
    }

}
