/*
 * Lets the user view, choose and submit a recharge limit, and turn the limit switch on or off. On
 * creation GetRechargeLimit fetches the server's preset amounts and builds limitList: an optional
 * "current limit" entry first, the presets, then a custom entry last. Picking an item in the list
 * dialog, or typing an amount in SetLimitDialog, sets rechargeLimit as numeric text, with "-1" for
 * no limit. The submit button and cancelRechargeLimit both run SetRechargeLimit, which stores the
 * accepted value in the shared session and the user. isPosting keeps a second submission from
 * starting while one runs.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.WebApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeLimitView extends BaseAccountView implements View.OnClickListener {

    private Button postView;//确定按钮

    private RelativeLayout rl_money;//额度选择
    private RelativeLayout rl_switch;//开关


    private TextView kkk_sp_money;
    private ImageButton ibSwitch;
    private LinearLayout ll_post;


    /**
     * Marker text for the custom entry; any item containing it opens the amount input instead of
     * setting a value.
     */
    private static final String LIMIT_USER_DEFINED = "自定义";//用来判断自定义额度
    /**
     * Display text that stands in for the server's "-1" preset; choosing it sends -1.
     */
    private static final String LIMIT_NOLIMIT = "不限额";//用来判断不限额
    private ListDialog listDialog;
    private List<String> limitList = null;
    /**
     * Numeric text sent to the server; a non-numeric value blocks submission with a toast.
     */
    private String rechargeLimit;

    private Drawable drOn;
    private Drawable drOff;
    /**
     * True while the limit controls are visible; init and both toggle paths keep it matching the
     * visibility of ll_post and rl_money.
     */
    private boolean isStateOn;
    public boolean isShowing;
    private boolean isPosting;

    public RechargeLimitView(Context context) {
        super(context);
        init(context);
    }

    public RechargeLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RechargeLimitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(getResources().getIdentifier("kkk_recharge_limit", "layout", getContext().getPackageName()), this);
        postView = (Button) findViewById(getResources().getIdentifier("kkk_btn_post", "id", getContext().getPackageName()));
        rl_money = (RelativeLayout) findViewById(getResources().getIdentifier("kkk_rl_money", "id", getContext().getPackageName()));
        rl_switch = (RelativeLayout) findViewById(getResources().getIdentifier("kkk_rl_switch", "id", getContext().getPackageName()));
        kkk_sp_money = (TextView) findViewById(getResources().getIdentifier("kkk_sp_money", "id", getContext().getPackageName()));
        ibSwitch = (ImageButton) findViewById(getResources().getIdentifier("kkk_ib_switch", "id", getContext().getPackageName()));
        ll_post = (LinearLayout) findViewById(getResources().getIdentifier("kkk_ll_post", "id", getContext().getPackageName()));

        postView.setOnClickListener(this);
        ibSwitch.setOnClickListener(this);
        rl_money.setOnClickListener(this);
        rl_switch.setOnClickListener(this);

        kkk_sp_money.setText("");
        drOn = context.getResources().getDrawable(getResources().getIdentifier("kkk_voice_on", "drawable", getContext().getPackageName()));
        drOff = context.getResources().getDrawable(getResources().getIdentifier("kkk_voice_off", "drawable", getContext().getPackageName()));
        isStateOn = false;
        isShowing=true;
        // Passing false shows the submit row and amount row, uses the on drawable and sets
        // isStateOn to true, so the screen opens with the limit switched on.
        refreshBindView(isStateOn);

        // The list dialog only exists once this task has finished, so taps on the amount row
        // before then do nothing.
        new GetRechargeLimit().execute();
    }

    /**
     * Builds the list dialog on accountActivity, so it must run after limitList is filled and
     * needs an activity set on the base view.
     */
    private void initRechargeLimitData() {
        listDialog = new ListDialog(accountActivity);
        listDialog.setData(limitList);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> list, View view, int position, long id) {
                listDialog.hide();
                Logger2.log(limitList.get(position));
                listDialog.setSelectPosition(position);
                if (limitList.get(position).contains(LIMIT_USER_DEFINED)) {
                    showLimitDialog();
                } else {
                    // For a preset such as "500", rechargeLimit becomes "500". The "不限额" entry
                    // becomes "-1". A "当前额度：..." entry is kept as text, will not parse, and
                    // submitting it gives the select-amount toast.
                    rechargeLimit = limitList.get(position);
                    if(limitList.get(position).contains(LIMIT_NOLIMIT)) {
                        rechargeLimit = "-1";
                    }
                    setCurrentLimit(limitList.get(position));
                }
            }
        });
    }


    /**
     * Despite the parameter name, true hides the controls and turns isStateOn off, while false
     * shows them and turns it on.
     */
    private void refreshBindView(boolean isOpen) {
        if (isOpen) {
            ibSwitch.setImageDrawable(drOff);
            ll_post.setVisibility(View.GONE);
            rl_money.setVisibility(View.GONE);
            isStateOn = false;
        } else {
            ibSwitch.setImageDrawable(drOn);
            ll_post.setVisibility(View.VISIBLE);
            rl_money.setVisibility(View.VISIBLE);
            isStateOn = true;
        }
    }

    /**
     * Numeric text is formatted: "-1" becomes no limit, "0" becomes not set, "500" becomes
     * "当前额度：500". Text that does not parse, such as "不限额", falls into the catch and is shown as
     * the no-limit line or as given.
     */
    private void setCurrentLimit(String limit) {
        if (kkk_sp_money != null) {
            try {

                int memory = Integer.parseInt(limit);
                if (memory<0) {
                    kkk_sp_money.setText("当前额度：不限额");
                }else if (memory == 0) {
                    kkk_sp_money.setText("未设置");
                } else {
                    kkk_sp_money.setText("当前额度：" + memory);
                }
            } catch (Exception e) {
                if(limit.equals("不限额")) {
                    kkk_sp_money.setText("当前额度：不限额");
                }
                else {
                    kkk_sp_money.setText(limit);
                }
            }
        }
    }

    /**
     * Runs only when the switch is off. It forces the value to -1 and submits it, so turning the
     * switch off and leaving clears the limit on the server. isShowing is cleared either way.
     */
    public void cancelRechargeLimit() {
        isShowing=false;
        if (!isStateOn) {
            rechargeLimit="-1";
            if (!isPosting) {
                try {
                    Integer.parseInt(rechargeLimit);
                } catch (Exception e) {
                    ToastUtil2.showToast(getContext(), "请选择额度");
                    return;
                }
                isPosting = true;
                new SetRechargeLimit().execute();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == postView) {
            if (!isPosting) {
                try {
                    Integer.parseInt(rechargeLimit);
                } catch (Exception e) {
                    ToastUtil2.showToast(getContext(), "请选择额度");
                    return;
                }
                isPosting = true;
                new SetRechargeLimit().execute();
            }
        } else if (rl_money == v) {
            // 显示列表对话框 让用户做出自定义额度选择
            if (listDialog != null)
                listDialog.show();
        } else if (v == rl_switch || v == ibSwitch) {
            // Same state change as refreshBindView, done inline: it flips visibility and isStateOn
            // based on the current value.
            if (isStateOn) {
                ibSwitch.setImageDrawable(drOff);
                ll_post.setVisibility(View.GONE);
                rl_money.setVisibility(View.GONE);
                isStateOn = false;
            } else {
                ibSwitch.setImageDrawable(drOn);
                ll_post.setVisibility(View.VISIBLE);
                rl_money.setVisibility(View.VISIBLE);
                isStateOn = true;
            }
        }
    }


    SetLimitDialog setLimitDialog;

    public void showLimitDialog() {
        Logger2.log("showLimitDialog");
        // Created once and reused, so the same action listener serves every later opening, and the
        // last typed value stays in the dialog.
        if (setLimitDialog == null) {
            setLimitDialog = new SetLimitDialog(getContext());
            setLimitDialog.setTitle("请输入额度");
            setLimitDialog.setAction("确定");
            setLimitDialog.setActionClick(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    rechargeLimit = setLimitDialog.getLimit();
                    if (TextUtils.isEmpty(rechargeLimit)) {
                        ToastUtil2.showToast(getContext(), "请输入额度");
                    } else {
                        setLimitDialog.hide();
                        //获取最后一条 = 自定义
                        limitList.remove(limitList.size() - 1);
                        limitList.add("自定义额度：" + rechargeLimit);
                        setCurrentLimit(rechargeLimit);
                    }
                }
            });
        }
        setLimitDialog.show();
    }

    class SetRechargeLimit extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String result = null;
            try {
                //设置额度
                Logger2.log("额度："+rechargeLimit);
                // A value that does not parse is caught here and returns null, which onPostExecute
                // reports as an error.
                result = WebApiClient.newHttpClient(getContext()).queryChargeLimit(Integer.parseInt(rechargeLimit));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return result;
        }

        protected void onPostExecute(String result) {
            isPosting = false;
            if (loadDialog != null)
                loadDialog.dismiss();

            if (result == null) {
                showRechargeLimitErr();
            } else {
                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getInt("code") != 0) {
                        showRechargeLimitErr();
                    } else {
                        if (KkkService.mSession != null) {
                            // Parsing cannot fail here, because doInBackground only returns
                            // non-null after the same parse succeeded.
                            KkkService.mSession.chargeLimit = Integer.parseInt(rechargeLimit);
                            AccountActivity.user.setChargeLimit(KkkService.mSession.chargeLimit);
                            //已经提交成功
                            if (limitList != null && limitList.size() > 0 && limitList.get(0).contains("当前额度")) {
                                //获取第一条 =当前额度
                                String memory = limitList.get(0);
                                memory = "当前额度：" + AccountActivity.user.getChargeLimit();
                                limitList.remove(0);
                                limitList.add(0, memory);
                            }
                        }
                        showRechargeLimitOk(new HintDialogCallback() {
                            @Override
                            public void dismiss() {
                                accountActivity.popViewFromStack();
                                accountActivity.showBottom();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            loadDialog = DialogHelper.showLoadingDialog(getContext(), "", false);
            loadDialog.show();
        }
    }

    /**
     * 获得额度
     */
    class GetRechargeLimit extends AsyncTask<Integer, Void, String> {
        @Override
        protected String doInBackground(Integer... params) {
            // parseResponseData unwraps the server's data, expected to be a JSON array of amounts
            // as strings, for example ["100","500","-1"].
            String result = WebApiClient.newHttpClient(getContext()).getChargeLimit();
            result = WebApiClient.newHttpClient(getContext()).parseResponseData(result);
            return result;
        }

        protected void onPostExecute(String result) {
            if (result == null) {
                ToastUtil2.showToast(getContext(), "获取限额出错");
            } else {
                try {
                    JSONArray ja = new JSONArray(result);
                    limitList = new ArrayList<String>();
                    for (int i = 0; i < ja.length(); i++) {
                        String limitItem = ja.getString(i);
                        if(limitItem.equals("-1")) {
                            limitList.add(LIMIT_NOLIMIT);
                        }
                        else {
                            limitList.add(limitItem);
                        }
                    }
                    // 根据当前额度做插入
                    //0没有设置
                    if (AccountActivity.user.getChargeLimit() != 0) {
                        if (AccountActivity.user.getChargeLimit() == -1) {
                            limitList.add(0, "当前额度：" + LIMIT_NOLIMIT);
                        } else {
                            limitList.add(0, "当前额度：" + AccountActivity.user.getChargeLimit());
                        }
                    }
                    //自定义数据
                    limitList.add(LIMIT_USER_DEFINED);
                    setCurrentLimit(AccountActivity.user.getChargeLimit()+"");
                    initRechargeLimitData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
