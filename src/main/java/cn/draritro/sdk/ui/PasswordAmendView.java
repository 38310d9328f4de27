/*
 * Lets the signed-in user change their password in one of three ways: with a texted phone code,
 * with their username and old password, or through their bound email. Each way has a tab label and
 * a panel that is inflated from a ViewStub the first time it is picked and only hidden or shown
 * after that. UpdateClick checks the input, sets the shared mode and password fields, and starts
 * UpdatePassword, which sends them through WebApiClient. The get-code button runs a worker thread
 * that asks for a code, keeps its code_sign and timeout for the phone submit, and counts down
 * through the handler. The isSendCode and isUpdatePwdSending flags stop repeat requests while one
 * is still running.
 */
package cn.draritro.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ApiClient;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.StringUtil2;
import cn.draritro.sdk.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each tab has a container field (ll_phone, ll_phone_nodata, userPwdView, ll_email,
 * ll_email_nodata) that stays null until its stub is inflated, so every show or hide call checks
 * for null first.
 */
public class PasswordAmendView extends BaseAccountView implements View.OnClickListener {
    
    TextView checkPhoneView;
    TextView checkUserPwdView;
    TextView checkEmailView;
    
    View userPwdView;
    
    /**
     * Highlight colour for the selected tab label; init replaces the transparent default with the
     * kkk_gonelue_nav colour resource before any label is coloured.
     */
    int color = Color.TRANSPARENT;
    
    private Button btnPhoneUpdatePwd;
    private Button btnGetCode;
    private Button btnUesrUpdate;
    private Button btnEmailUpdate;
    
    private EditText et_code;
    private EditText et_code_newpwd;
    private EditText et_username;
    private EditText et_newPassword;
    private EditText et_oldPassword;
    
    private LinearLayout ll_phone;
    private LinearLayout ll_phone_nodata;
    private LinearLayout ll_email;
    private LinearLayout ll_email_nodata;
    
    /**
     * 0 means username and old password, 1 means phone code, 2 means email; UpdateClick sets it
     * and UpdatePassword reads it both when building the request and when picking the success
     * dialog.
     */
    private int mode;
    /**
     * Set before an UpdatePassword task starts and cleared at the top of onPostExecute whatever
     * the result, so extra taps during a request are ignored.
     */
    private boolean isUpdatePwdSending;
    
    public PasswordAmendView(Context context) {
        super(context);
        init(context);
    }
    
    public PasswordAmendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    public PasswordAmendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    
    /**
     * Every layout, id and colour is looked up by name with getIdentifier in the host package, so
     * those resources must exist there under exactly these names.
     */
    private void init(Context context) {
        color = getContext().getResources().getColor(
                getResources().getIdentifier("kkk_gonelue_nav", "color",
                        getContext().getPackageName()));
        
        // 加载layout
        LayoutInflater.from(getContext()).inflate(
                getResources().getIdentifier("kkk_password_amend", "layout",
                        getContext().getPackageName()), this);
        
        checkPhoneView = (TextView) findViewById(getResources().getIdentifier(
                "kkk_check_phone", "id", getContext().getPackageName()));
        checkUserPwdView = (TextView) findViewById(getResources()
                .getIdentifier("kkk_check_userpwd", "id",
                        getContext().getPackageName()));
        checkEmailView = (TextView) findViewById(getResources().getIdentifier(
                "kkk_check_email", "id", getContext().getPackageName()));
        
        // The phone tab starts selected: its label is highlighted and its panel is built before
        // any click can happen.
        checkPhoneView.setTextColor(color);
        
        initPhoneView();
        
        checkPhoneView.setOnClickListener(this);
        checkUserPwdView.setOnClickListener(this);
        checkEmailView.setOnClickListener(this);
        
        // A refresh resets the labels to the phone tab and decides again, from the current user's
        // phone and email, which phone and email panels to show.
        setOnRefreshView(new OnRefreshView() {
            
            @Override
            public void onRefreshView() {
                checkPhoneView.setTextColor(color);
                checkUserPwdView.setTextColor(Color.BLACK);
                checkEmailView.setTextColor(Color.BLACK);
                initPhoneView();
                initEmailView();
                Logger2.log("PasswordAmendView.refreshBindView");
            }
        });
    }
    
    /**
     * Both email panels are hidden first so that only the one matching the user's state ends up
     * visible: the bound-email panel when an email is set, otherwise the no-email panel.
     */
    private void initEmailView() {
        if (ll_email_nodata != null) {
            ll_email_nodata.setVisibility(View.GONE);
        }
        
        if (ll_email != null) {
            ll_email.setVisibility(View.GONE);
        }
        
        if (!(TextUtils.isEmpty(AccountActivity.user.getEmail()))) {
            initEmailDataView();
        } else {
            initEmailNoDataView();
        }
    }
    
    /**
     * Same pattern as initEmailView: an empty phone on AccountActivity.user selects the no-phone
     * panel, otherwise the code-entry panel.
     */
    private void initPhoneView() {
        
        if (ll_phone_nodata != null) {
            ll_phone_nodata.setVisibility(View.GONE);
        }
        
        if (ll_phone != null) {
            ll_phone.setVisibility(View.GONE);
        }
        
        if (!(TextUtils.isEmpty(AccountActivity.user.getPhone()))) {
            initPhoneDataView();
        } else {
            initPhoneNoDataView();
        }
    }
    
    /**
     * Resets all three labels to black and hides all five panels, then highlights and shows only
     * the tapped tab, matched by object identity.
     */
    @Override
    public void onClick(View v) {
        checkPhoneView.setTextColor(Color.BLACK);
        checkUserPwdView.setTextColor(Color.BLACK);
        checkEmailView.setTextColor(Color.BLACK);
        
        if (ll_phone != null) {
            ll_phone.setVisibility(View.GONE);
        }
        
        if (ll_phone_nodata != null) {
            ll_phone_nodata.setVisibility(View.GONE);
        }
        
        if (userPwdView != null) {
            userPwdView.setVisibility(View.GONE);
        }
        
        if (ll_email != null) {
            ll_email.setVisibility(View.GONE);
        }
        
        if (ll_email_nodata != null) {
            ll_email_nodata.setVisibility(View.GONE);
        }
        
        if (v == checkPhoneView) {
            checkPhoneView.setTextColor(color);
            initPhoneView();
        } else if (v == checkUserPwdView) {
            checkUserPwdView.setTextColor(color);
            initUserPwdDataView();
        } else if (v == checkEmailView) {
            checkEmailView.setTextColor(color);
            initEmailView();
        }
    }
    
    /**
     * True from a get-code tap until the request fails, the countdown ends, or a password update
     * succeeds; the countdown loop checks it every second and stops early once it is false.
     */
    private boolean isSendCode;
    
    /**
     * ll_phone also records whether the stub has been inflated, so the stub is looked up and
     * inflated once; later calls only make the panel visible again.
     */
    private void initPhoneDataView() {
        if (ll_phone == null) {
            
            ViewStub viewStub = (ViewStub) findViewById(getResources()
                    .getIdentifier("viewstub_phone_data", "id",
                            getContext().getPackageName()));
            viewStub.inflate();
            
            btnPhoneUpdatePwd = (Button) findViewById(getResources()
                    .getIdentifier("kkk_phone_update_pwd", "id",
                            getContext().getPackageName()));
            
            btnGetCode = (Button) findViewById(getResources().getIdentifier(
                    "kkk_get_code", "id", getContext().getPackageName()));
            
            TextView tvMobile = (TextView) findViewById(getResources()
                    .getIdentifier("kkk_tv_mobile", "id",
                            getContext().getPackageName()));
            
            et_code = (EditText) findViewById(getResources().getIdentifier(
                    "kkk_et_code", "id", getContext().getPackageName()));
            
            et_code_newpwd = (EditText) findViewById(getResources()
                    .getIdentifier("kkk_et_newpwd", "id",
                            getContext().getPackageName()));
            
            ll_phone = (LinearLayout) findViewById(getResources().getIdentifier(
                    "kkk_ll_phone", "id", getContext().getPackageName()));
            
            // The phone number is shown unmasked here, while the email panel masks its address
            // through StringUtil2.maskAccount.
            tvMobile.setText(AccountActivity.user.getPhone());
            
            // Both buttons get their own UpdateClick, which tells them apart by comparing the
            // clicked view with the stored button fields.
            btnGetCode.setOnClickListener(new UpdateClick());
            
            btnPhoneUpdatePwd.setOnClickListener(new UpdateClick());
        }
        ll_phone.setVisibility(View.VISIBLE);
    }
    
    private void initPhoneNoDataView() {
        if (ll_phone_nodata == null) {
            
            ViewStub viewStub = (ViewStub) findViewById(getResources()
                    .getIdentifier("viewstub_phone_nodata", "id",
                            getContext().getPackageName()));
            viewStub.inflate();
            
            ll_phone_nodata = (LinearLayout) findViewById(getResources()
                    .getIdentifier("kkk_ll_phone_nodata", "id",
                            getContext().getPackageName()));
            
        }
        ll_phone_nodata.setVisibility(View.VISIBLE);
    }
    
    private void initEmailDataView() {
        
        if (ll_email == null) {
            
            ViewStub viewStub = (ViewStub) findViewById(getResources()
                    .getIdentifier("viewstub_email_data", "id",
                            getContext().getPackageName()));
            viewStub.inflate();
            
            btnEmailUpdate = (Button) findViewById(getResources()
                    .getIdentifier("kkk_btn_send_email", "id",
                            getContext().getPackageName()));
            
            TextView tvBindEmail = (TextView) findViewById(getResources()
                    .getIdentifier("kkk_tv_bind_email", "id",
                            getContext().getPackageName()));
            
            ll_email = (LinearLayout) findViewById(getResources().getIdentifier(
                    "kkk_ll_email", "id", getContext().getPackageName()));
            
            tvBindEmail.setText(StringUtil2.maskAccount(AccountActivity.user
                    .getEmail()));
            btnEmailUpdate.setOnClickListener(new UpdateClick());
            
        }
        ll_email.setVisibility(View.VISIBLE);
    }
    
    private void initEmailNoDataView() {
        
        if (ll_email_nodata == null) {
            ViewStub viewStub = (ViewStub) findViewById(getResources()
                    .getIdentifier("viewstub_email_nodata", "id",
                            getContext().getPackageName()));
            viewStub.inflate();
            
            ll_email_nodata = (LinearLayout) findViewById(getResources()
                    .getIdentifier("kkk_ll_email_nodata", "id",
                            getContext().getPackageName()));
            
        }
        ll_email_nodata.setVisibility(View.VISIBLE);
    }
    
    /**
     * Inflates the username and password panel once; the username field is disabled and only shows
     * the account name as a hint.
     */
    private void initUserPwdDataView() {
        if (userPwdView == null) {
            ViewStub viewStub = (ViewStub) findViewById(getResources()
                    .getIdentifier("viewstub_pwd_data", "id",
                            getContext().getPackageName()));
            viewStub.inflate();
            
            et_username = (EditText) findViewById(getResources().getIdentifier(
                    "kkk_et_username", "id", getContext().getPackageName()));
            userPwdView = findViewById(getResources().getIdentifier(
                    "kkk_ll_userpwd", "id", getContext().getPackageName()));
            btnUesrUpdate = (Button) findViewById(getResources().getIdentifier(
                    "kkk_user_update_pwd", "id", getContext().getPackageName()));
            et_newPassword = (EditText) findViewById(getResources()
                    .getIdentifier("kkk_et_newPassword", "id",
                            getContext().getPackageName()));
            et_oldPassword = (EditText) findViewById(getResources()
                    .getIdentifier("kkk_et_oldPassword", "id",
                            getContext().getPackageName()));
            
            btnUesrUpdate.setOnClickListener(new UpdateClick());
            
            // When the session already holds the password, the old-password field is filled in and
            // locked, so the user only types the new one.
            if (KkkService.mSession.password != null) {
                et_oldPassword.setText(KkkService.mSession.password);
                et_oldPassword.setEnabled(false);
            }
            
            et_username.setHint(AccountActivity.user.getName());
            et_username.setEnabled(false);
            
        }
        userPwdView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Request fields shared by UpdateClick, the get-code thread and UpdatePassword; code_sign and
     * code_timeout stay empty until a code request succeeds, and the phone submit refuses to send
     * while they are empty.
     */
    private String new_password = "";
    private String old_password = "";
    private String code = "";
    private String code_sign = "";
    private String code_timeout = "";
    
    /**
     * Created on the thread that builds the view, so messages from the worker thread change
     * widgets on that thread; what 1 carries countdown seconds, what 2 an error text.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // A what 1 message with value -1 is also sent after a successful update in
                    // username or email mode, when the phone panel and its button may never have
                    // been inflated.
                    if (btnGetCode == null) {
                        return;
                    }
                    int wait_sec = (Integer) msg.obj;
                    // -1 means the countdown is over and restores the retry text; any other value
                    // shows the seconds left, for example 42 becomes "42秒".
                    if (wait_sec == -1) {
                        btnGetCode.setText("重新获取");
                    } else {
                        btnGetCode.setText(wait_sec + "秒");
                    }
                }
                break;
                case 2: {
                    // Clearing the flag lets the get-code button be pressed again and makes a
                    // running countdown loop exit on its next check.
                    isSendCode = false;
                    showUpdatePwdErr((String) msg.obj);
                }
                break;
            }
        }
    };
    
    /**
     * Handles the phone, username and email submit buttons and the get-code button, by checking
     * which stored button was clicked.
     */
    class UpdateClick implements OnClickListener {
        
        @Override
        public void onClick(View v) {
            if (v == btnUesrUpdate) {
                mode = 0;
                new_password = et_newPassword.getText().toString();
                old_password = et_oldPassword.getText().toString();
                // Username-mode checks run in this order and stop at the first failure: empty old
                // password, a space in either password, empty new password, new equal to the
                // session password, new shorter than 6. For example, old "abc 12" gets the
                // no-spaces toast even though the new password is empty.
                if (TextUtils.isEmpty(old_password)) {
                    ToastUtil2.showToast(getContext(), "旧密码不能为空");
                } else if (old_password.contains(" ")
                        || new_password.contains(" ")) {
                    ToastUtil2.showToast(getContext(), "密码不能有空格");
                } else if (TextUtils.isEmpty(new_password)) {
                    ToastUtil2.showToast(getContext(), "新密码不能为空");
                } else if (new_password.equals(KkkService.mSession.password)) {
                    ToastUtil2.showToast(getContext(), "新密码与旧密码不能一致");
                } else if (new_password.length() < 6) {
                    showPasswordLengthShort();
                } else {
                    if (!isUpdatePwdSending) {
                        isUpdatePwdSending = true;
                        new UpdatePassword().execute();
                    }
                }
            } else if (v == btnPhoneUpdatePwd) {
                // Phone-mode checks: empty code, new password shorter than 6, no code_sign or
                // timeout yet (the user never got a code), then new equal to the session password.
                mode = 1;
                code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil2.showToast(getContext(), "验证码不能为空");
                } else {
                    new_password = et_code_newpwd.getText().toString();
                    
                    if (new_password.length() < 6) {
                        showPasswordLengthShort();
                    } else {
                        
                        if (TextUtils.isEmpty(code_sign)
                                || TextUtils.isEmpty(code_timeout)) {
                            ToastUtil2.showToast(getContext(), "请获取验证码");
                        } else {
                            if (new_password
                                    .equals(KkkService.mSession.password)) {
                                ToastUtil2.showToast(getContext(),
                                        "新密码与旧密码不能一致");
                            } else if (!isUpdatePwdSending) {
                                isUpdatePwdSending = true;
                                new UpdatePassword().execute();
                            }
                        }
                    }
                    
                }
            } else if (v == btnEmailUpdate) {
                // Email mode checks no fields; mode is set only inside the guard so that a tap
                // during a running request cannot change the mode that request will read.
                if (!isUpdatePwdSending) {
                    isUpdatePwdSending = true;
                    mode = 2;
                    new UpdatePassword().execute();
                }
            } else if (v == btnGetCode) {
                // The flag is set before the thread starts, so a second tap during the request or
                // the countdown does nothing.
                if (!isSendCode) {
                    isSendCode = true;
                    loadDialog = DialogHelper.showLoadingDialog(getContext(),
                            "", false);
                    loadDialog.show();
                    
                    new Thread(new Runnable() {
                        
                        @Override
                        public void run() {
                            Looper.prepare();
                            String response = WebApiClient
                                    .newHttpClient(getContext()).sendCode(
                                            AccountActivity.user.getPhone(),
                                            5);
                            
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                                
                                JSONObject joRoot = new JSONObject(response);
                                // A non-zero code sends the server's msg as a what 2 message,
                                // which clears isSendCode and so lets the user ask again.
                                if (joRoot.getInt("code") != 0) {
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = joRoot.getString("msg");
                                    handler.sendMessage(msg);
                                    return;
                                }
                                
                                // The data part of the response holds code_sign and timeout; both
                                // are needed later by the phone-mode password update.
                                String data = WebApiClient
                                        .newHttpClient(getContext())
                                        .parseResponseData(response);
                                JSONObject login = new JSONObject(data);
                                
                                code_sign = login.getString("code_sign");
                                code_timeout = login.getString("timeout");
                                
                                // Sends 60, 59, and so on down to 1, one second apart, so the
                                // button counts down about a minute unless isSendCode is cleared
                                // first.
                                int wait_sec = 60;
                                for (int i = wait_sec; i > 0; i--) {
                                    if (!isSendCode) {
                                        return;
                                    }
                                    
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = i;
                                    handler.sendMessage(message);
                                    
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                
                                // A full countdown clears the flag and sends -1 so the button
                                // shows the retry text.
                                isSendCode = false;
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = -1;
                                handler.sendMessage(msg);
                            } catch (Exception e) {
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = "获取验证码失败";
                                handler.sendMessage(msg);
                            }
                            
                            Looper.myLooper().quit();
                            Looper.loop();
                        }
                    }).start();
                    
                }
            }
        }
    }
    
    /**
     * 修改密码 任务
     */
    class UpdatePassword extends AsyncTask<Void, Void, String> {
        
        /**
         * Reads the shared fields when the task runs, so they must already be set by UpdateClick;
         * the fields that do not apply to the current mode are sent with whatever they currently
         * hold.
         */
        @Override
        protected String doInBackground(Void... params) {
            return WebApiClient.newHttpClient(getContext()).updatePassword(mode,
                    new_password, old_password, code, code_sign, code_timeout);
        }
        
        @Override
        protected void onPostExecute(String response) {
            // The send flag and the loading dialog are released before the response is parsed, so
            // the user can try again even after a null response or a JSON error.
            isUpdatePwdSending = false;
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
            if (response == null) {
                showUpdatePwdErr();
            } else {
                try {
                    JSONObject joRoot = new JSONObject(response);
                    if (joRoot.getInt("code") != 0) {
                        // Code 1101 gets a fixed message asking the user to check the password
                        // they entered; other non-zero codes show the server's msg.
                        if (joRoot.getInt("code") == 1101) {
                            showUpdatePwdErr("您当前填写的密码有误\n请确认后重新填写");
                        } else {
                            showUpdatePwdErr(joRoot.getString("msg"));
                        }
                    } else {
                        // On success any running code countdown is stopped and the button reset,
                        // then the new password is saved in the session as both password and
                        // newPassword and stored through saveSessionAsync.
                        isSendCode = false;
                        
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = -1;
                        handler.sendMessage(msg);
                        
                        KkkService.mSession.password = new_password;
                        KkkService.mSession.newPassword = new_password;
                        
                        ApiClient.getInstance(accountActivity).saveSessionAsync(
                                7, KkkService.mSession);
                        
                        // A non-empty server msg is shown as a toast and the inputs are left as
                        // they are; an empty msg clears them instead, and the old-password field
                        // is refilled with the password just saved.
                        if (!joRoot.getString("msg").equals("")) {
                            ToastUtil2.showToast(getContext(),
                                    joRoot.getString("msg"));
                        } else {
                            new_password = "";
                            old_password = "";
                            
                            if (et_newPassword != null) {
                                et_newPassword.setText("");
                            }
                            if (et_oldPassword != null) {
                                et_oldPassword
                                        .setText(KkkService.mSession.password);
                            }
                            if (et_code != null) {
                                et_code.setText("");
                            }
                            if (et_code_newpwd != null) {
                                et_code_newpwd.setText("");
                            }
                        }
                        
                        // Email mode shows its own confirmation; the other modes show a success
                        // dialog whose dismissal pops this view off the activity's stack and shows
                        // the bottom bar again.
                        if (mode == 2) {
                            showEmailDialogOk();
                        } else {
                            showUpdatePwdOk(new HintDialogCallback() {
                                
                                @Override
                                public void dismiss() {
                                    if (accountActivity != null) {
                                        accountActivity.popViewFromStack();
                                        accountActivity.showBottom();
                                    }
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        
        /**
         * The loading dialog is kept in loadDialog so that onPostExecute can dismiss it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadDialog = DialogHelper.showLoadingDialog(getContext(), "", false);
            loadDialog.show();
        }
    }
}
