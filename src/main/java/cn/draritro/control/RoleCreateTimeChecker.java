/*
 * Runnable that shows a toast saying the role creation time must not be empty when the extend
 * data's RoleCTime is null or zero-length; nothing else is changed.
 */
package cn.draritro.control;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.ToastUtil;

class RoleCreateTimeChecker implements Runnable {
    final CommonSdkImpl impl;
    final CommonSdkExtendData extendData;
    final Activity activity;

    RoleCreateTimeChecker(final CommonSdkImpl impl, final CommonSdkExtendData extendData, final Activity activity) {
        this.impl=impl;
        this.extendData = extendData;
        this.activity=activity;
    }

    public void run() {
        // A whitespace-only value does not count as empty here and passes without a toast.
        if (TextUtils.isEmpty(extendData.getRoleCTime())) {
            ToastUtil.toastInfo(activity, "RoleCTime角色创建时间不能为空！");
        }
    }
}
