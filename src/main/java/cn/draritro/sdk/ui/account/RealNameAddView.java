/*
 * Collects a name and an ID number on the kkk_real_name_add panel and submits them for real-name
 * verification of the current session. The constructor caches both inputs and tags the commit
 * button with 21 for the shared listener. updateFloatViewVisibility runs only while
 * KkkService.mSession exists: it validates the inputs, shows a loading dialog and sends
 * actionType, the session id and both inputs. It then decrypts and parses the reply. A
 * real_name_status of "1" updates the session's realNameStatus and optional age and completes
 * login; any other reply ends in a failure toast.
 */
package cn.draritro.sdk.ui.account;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiCallback2;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用: 添加实名验证面板
 */

public class RealNameAddView extends BaseLoginView {

    private View.OnClickListener clickListener;
    /**
     * Public and never set in this class; its current value is passed as the first argument to
     * submitRealName, so callers set it before the commit is handled.
     */
    public int actionType;

    private EditText nameInput;
    private EditText idNumberInput;

    public RealNameAddView(Activity activity, View.OnClickListener clickListener) {
        super(activity, "kkk_real_name_add");
        this.clickListener = clickListener;
        dispatchDefaultTag(activity, clickListener);
    }

    private void dispatchDefaultTag(Activity activity, View.OnClickListener clickListener) {
        nameInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_real_name_add_name"));
        idNumberInput = (EditText) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_real_name_add_id_number"));
        Button commitButton = (Button) contentView.findViewById(ResourceUtil.getResourceId(activity, "id", "kkk_real_name_add_commit"));
        commitButton.setTag(21);
        commitButton.setOnClickListener(clickListener);
    }

    public void updateFloatViewVisibility(final Activity activity) {
        // Without a session there is no session id to send and nothing to update, so the method
        // returns before any dialog is shown.
        if (KkkService.mSession == null) {
            return;
        }
        if (validateRealName(activity, nameInput.getText().toString(), idNumberInput.getText().toString())) {
            //网络请求
            loadingDialog = DialogHelper.showLoadingDialog(activity, "实名验证中", false);
            ApiClient.getInstance(activity).submitRealName(actionType,
                    KkkService.mSession.sessionId,
                    nameInput.getText().toString(),
                    idNumberInput.getText().toString(),
                    new ApiCallback2() {
                        @Override
                        public void onResult(String result) {
                            try {
                                loadingDialog.dismiss();
                                // The decrypted text replaces result, so when this line completes,
                                // the fallback parse below reads the decrypted body.
                                result = decryptResponse(result);
                                JSONObject json = new JSONObject(result);
                                String realNameStatus = json.getString("real_name_status");
                                Logger2.log("real name status: " + realNameStatus);
                                // Only the exact string "1" counts as success; for example, "0"
                                // leaves the try block and falls through to the failure toast, and
                                // a missing key throws and ends up there too.
                                if ("1".equals(realNameStatus)) {
                                    KkkService.mSession.realNameStatus = 1;
                                    // age is optional in the reply; without it the session keeps
                                    // the age it already had.
                                    if (json.has("age")) {
                                        KkkService.mSession.age = json.getInt("age");
                                    }
                                    ToastUtil2.showToast(activity, "实名验证成功");
                                    onLoginComplete(activity, clickListener);
                                    // This return is what stops the failure toast below from also
                                    // showing after a success.
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Stays empty when the reply has no readable msg, so the toast reads
                            // "实名验证失败" alone; with msg "x" it reads "实名验证失败, x".
                            String msg = "";
                            try {
                                JSONObject json = new JSONObject(result);
                                msg = ", " + json.getString("msg");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ToastUtil2.showToast(activity, "实名验证失败" + msg);
                        }
                    });
        }
    }
}
