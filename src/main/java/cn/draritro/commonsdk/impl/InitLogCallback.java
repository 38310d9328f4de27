/*
 * Init callback for SdkCenterManger that only logs the returned code and message and takes no
 * other action.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

final class InitLogCallback implements InitCallBack {

    @Override
    public void callback(int code, String message) {
        Logger.d("code: "+code+" ,desc: "+message);
    }
}
