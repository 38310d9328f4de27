/*
 * Finishes the logout-then-login path of SsGameImpl.reLogin by starting a login with the Activity
 * and login info captured when the logout was requested.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.ss.android.login.sdk.LogoutCallback;

class SsLogoutCallback implements LogoutCallback {
  final SsGameImpl ssGameImpl;
  final Activity activity;
  final CommonSdkLoginInfo loginInfo;

  SsLogoutCallback(SsGameImpl enclosing, Activity activity, CommonSdkLoginInfo loginInfo) {
    ssGameImpl = enclosing;
    this.activity = activity;
    this.loginInfo = loginInfo;
  }

  public void onSuccess(boolean result) {
    // Login starts whatever the result flag says.
    ssGameImpl.login(activity, loginInfo);
  }
}
