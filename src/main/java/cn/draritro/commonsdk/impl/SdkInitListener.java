package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import net.ouwan.umipay.android.api.InitCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

class SdkInitListener implements InitCallbackListener {

    /**
     * The adapter whose activity receives the float menu once init succeeds.
     */
    final UmipaySdkAdapter owner;
    final  CommonSdkCallBack callBack;

    SdkInitListener(UmipaySdkAdapter adapter, CommonSdkCallBack callback)
    {
        owner = adapter;
        callBack = callback;
    }

    @Override
    public void onSdkInitFinished(int i, String s) {

        //i=0表示接口初始化成功，其他表示初始化失败
        if (i == 0) {
            // The float menu is created only on success and after init is reported;
            // AccountListener shows it after login.
            callBack.initOnFinish("初始化成功", 0);

            UmipayFloatMenu.getInstance().create(owner.activity);
        } else {
            // The SDK's message s is appended to the failure text.
            callBack.initOnFinish("初始化失败"+s, -1);
        }

    }

}
