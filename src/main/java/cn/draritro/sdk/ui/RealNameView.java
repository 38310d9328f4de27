/*
 * Shows the real-name verification screen and submits a name and ID number. On inflation it reads
 * the status of the shared AccountActivity.user and inflates either the entry form stub or the
 * success stub. A valid submission runs the RealName task, which posts in the background. On
 * success it marks the user and the shared KkkService session as verified, reports the age through
 * the common callback and swaps in the success stub. The isSending flag blocks a second request
 * while one is in flight.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.SdkUtils;
import cn.draritro.sdk.util.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证界面
 *
 */
public class RealNameView extends BaseAccountView implements View.OnClickListener {

    /**
     * Host activity used by the ok button to pop this view and possibly finish; only the
     * three-argument constructor sets it and strPos.
     */
    AccountActivity accountActivity;
    private Button postView;//确定按钮
    private Button okView;//确定按钮
    /**
     * Entry position as text; "2" makes the ok button finish the activity with result 2, and
     * doInBackground parses it into the int sent to the server.
     */
    String strPos;

    private TextView etRealName; //真实姓名
    private TextView etCard;//身份证号

    private String realName;
    private String card;

    /**
     * Set before the task starts and cleared in onPostExecute, so taps on the submit button during
     * a request are ignored.
     */
    boolean isSending;

    private ScrollView editScroll;
    private ScrollView okScroll;

    public RealNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RealNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RealNameView(Context context, AccountActivity accountActivity, String strPos) {
        super(context);
        this.accountActivity = accountActivity;
        this.strPos = strPos;
        init(context);
    }


    /**
     * Status 0 means not yet verified and gets the form; any other value gets the success view. If
     * no user is set, neither stub is inflated and the buttons stay null.
     */
    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(getResources().getIdentifier("kkk_real_name", "layout", getContext().getPackageName()), this);
        if (AccountActivity.user != null) {
            if (AccountActivity.user.getRealNameStatus() == 0)
                initEditView();
            else
                initSuccessView();
        }
    }

    /**
     * The stub must be inflated before findViewById, because the button and fields live inside the
     * stub's layout.
     */
    private void initEditView() {
        ViewStub editStub = (ViewStub) findViewById(
                getResources().getIdentifier("viewstub_real_name_edit", "id", getContext().getPackageName()));
        editStub.inflate();
        postView = (Button) findViewById(getResources().getIdentifier("kkk_btn_post", "id", getContext().getPackageName()));
        etRealName = (TextView) findViewById(getResources().getIdentifier("kkk_et_real_name", "id", getContext().getPackageName()));
        etCard = (TextView) findViewById(getResources().getIdentifier("kkk_et_card", "id", getContext().getPackageName()));
        editScroll = (ScrollView) findViewById(getResources().getIdentifier("kkk_edit_container", "id", getContext().getPackageName()));
        postView.setOnClickListener(this);
    }


    /**
     * Also called after a successful submission, when the form is already inflated; hiding
     * editScroll leaves only the success content. When init goes straight here, editScroll is
     * still null, so the check skips it.
     */
    private void initSuccessView() {
        ViewStub editStub = (ViewStub) findViewById(getResources().getIdentifier("viewstub_real_name_success", "id", getContext().getPackageName()));
        editStub.inflate();
        okView = (Button) findViewById(getResources().getIdentifier("kkk_btn_ok", "id", getContext().getPackageName()));
        okScroll = (ScrollView) findViewById(getResources().getIdentifier("kkk_ok_container", "id", getContext().getPackageName()));
        okView.setOnClickListener(this);
        if (editScroll != null)
            editScroll.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

        if (v == postView) {
            // Checks run in order: empty name, then empty ID, then SdkUtils.isIdCard. Only the
            // first failure is shown as a toast, and no request is sent.
            if (!isSending) {
                realName = etRealName.getText().toString();
                card = etCard.getText().toString();

                if (TextUtils.isEmpty(realName)) {
                    ToastUtil2.showToast(getContext(), "姓名不能为空");
                } else if (TextUtils.isEmpty(card)) {
                    ToastUtil2.showToast(getContext(), "身份证号不能为空");

                } else if (!SdkUtils.isIdCard(card)) {
                    ToastUtil2.showToast(getContext(), "身份证号不正确");

                } else {
                    isSending = true;
                    new RealName().execute();
                }
            }

        } else if (v == okView) {
            accountActivity.popViewFromStack();
            accountActivity.showBottom();
            // From position "2" the whole activity closes with result code 2; otherwise the user
            // stays in the account screens after the pop.
            if (strPos != null && strPos.equals("2")) {
                accountActivity.setResult(2);
                accountActivity.finish();
            }
        }
    }


    class RealName extends AsyncTask<Integer, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadDialog = DialogHelper.showLoadingDialog(getContext(), "", false);
            loadDialog.show();
        }

        @Override
        protected String doInBackground(Integer... params) {

            // Defaults to 0 when strPos is null, empty or not a number, since the parse error is
            // swallowed.
            int pos = 0;
            if (strPos != null && !TextUtils.isEmpty(strPos)) {
                try {
                    pos = Integer.parseInt(strPos);
                } catch (Exception e) {
                }
            }
            return WebApiClient.newHttpClient(getContext()).submitRealName(realName, card, pos);//提交实名信息
        }

        @Override
        protected void onPostExecute(String result) {
            if (loadDialog != null)
                loadDialog.dismiss();
            // Cleared before the result is inspected, so any outcome, including an error, lets the
            // user submit again.
            isSending = false;
            if (result == null) {
                showRealNameErr();
            } else {
                try {
                    JSONObject jo = new JSONObject(result);
                    // A non-zero code shows the server's msg and keeps the form for correction.
                    if (jo.getInt("code") != 0) {
                        ToastUtil2.showToast(getContext(), jo.getString("msg"));
                    } else {

                        AccountActivity.user.setRealNameStatus(1);
                        if (KkkService.mSession != null) {
                            KkkService.mSession.realNameStatus = 1;
                            // The age is read from the unwrapped response data, not from the outer
                            // object that carries code and msg; if no age is present the session
                            // keeps its previous value.
                            result = WebApiClient.newHttpClient(getContext()).parseResponseData(result);
                            //解析返回的数据
                            JSONObject jo2 = new JSONObject(result);
                            if (jo2.has("age")) {
                                KkkService.mSession.age = jo2.getInt("age");
                            }
                            //实名认证回调
                            if (KkkService.commonCallBack != null)
                                KkkService.commonCallBack.realNameOnFinish(KkkService.mSession.age);
                        }

                        initSuccessView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
