/*
 * Routes a phone-binding result: success opens the manager's GM page with the result string, and
 * failure is only logged.
 */
package cn.draritro.control;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.draritro.commonsdk.api.KKKCallback;

class BindPhoneCallback implements KKKCallback {
    final CommonSdkMangerImpl impl;
    final Context context;

    BindPhoneCallback(final CommonSdkMangerImpl impl, final Context context){
        this.impl=impl;
        this.context=context;
    }


    @Override
    public void onSuccess(String result) {
        // Posting through a Handler on the activity's main looper makes openGmPage run on the UI
        // thread, whatever thread delivered this callback.
        new Handler(this.impl.mActivity.getMainLooper()).post(new OpenGmPageTask(this,result));
    }

    @Override
    public void onFailure(String result, int code) {
        Log.e("commonsdk","showBindPhoneView.onFailure");
    }
}
