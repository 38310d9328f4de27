/*
 * Shows a message in a short-duration Android toast.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil2 {
    public static void showToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
