/*
 * Builds a full-screen login chooser entirely in code: a vertical LinearLayout holds a
 * RelativeLayout sized to the display, containing QQ and WeChat buttons plus an auto-login panel
 * made of status text and the "直接登录" and "切换账号" links. show() resets the state and displays the
 * two login buttons. showAutoLogin() switches to the auto-login panel and starts a background
 * thread that counts down and posts ticks to the handler. The handler updates the text and, on the
 * final message, hides the dialog and calls onAutoLogin. Two flags, isNoticeLogin and
 * isCancelLogin, are written on the UI thread and read by the countdown thread to stop it early.
 * Set the callback before showAutoLogin, because both links call it directly when clicked.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QQLoginDialog extends Dialog {

    private Button qqlogin;
    private Button wxlogin;
    TextView textView;
    private TextView switchBtn;
    private TextView entryBtn;
    /**
     * Set when login goes ahead: a link tap, the end of the countdown, or onAutoLoginFinish. The
     * countdown thread stops once it sees this flag.
     */
    boolean isNoticeLogin = false;
    /**
     * Set by the switch link or by onAutoLoginCancel; it stops the countdown without sending the
     * final message.
     */
    boolean isCancelLogin = false;

    QQLoginDialogCallback callback;
    /**
     * The handler is bound to the Looper of the thread that constructs the dialog, so messages are
     * handled there. what==1 carries the seconds left in obj, and what==0 ends the countdown.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // For example, obj 2 sets the text to "2秒后自动登录".
                int t = (Integer) msg.obj;
                textView.setText(t + "秒后自动登录");
            } else if (msg.what == 0) {
                isNoticeLogin = true;
                // hide() keeps the window for later reuse. The flag is set before this so that a
                // still-running countdown thread exits.
                QQLoginDialog.this.hide();
                if (callback != null) {
                    callback.onAutoLogin();
                }
            }
        }

        ;
    };

    public QQLoginDialog(Context context, int theme) {
        super(context, theme);

        initView();

    }

    public QQLoginDialog(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

        // ColorDrawable(0) is fully transparent, so only the kkk_qq_login_bg background of the
        // layout shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int height = 0;
        int qqWxHeight = 0;
        int topMargin = 0;
        //适配横竖屏的控件大小
        int selectYMargin = 0;
        // Sizes are given in dp and converted to pixels using display density. For example, at
        // density 2.0, 180dp gives a 360px-wide button and 60dp gives a 120px-tall one. Landscape
        // uses 185dp for the width.
        if (Configuration.ORIENTATION_PORTRAIT == getContext().getResources().getConfiguration().orientation) {
            topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getContext().getResources().getDisplayMetrics());
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics());
            qqWxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getContext().getResources().getDisplayMetrics());
            selectYMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics());
        } else {
            topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getContext().getResources().getDisplayMetrics());
            qqWxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 185, getContext().getResources().getDisplayMetrics());
            selectYMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getContext().getResources().getDisplayMetrics());
        }



        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setBackgroundResource(getContext().getResources().getIdentifier("kkk_qq_login_bg", "drawable", getContext().getPackageName()));
        layout.setLayoutParams(params);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // The RelativeLayout takes the display's full pixel width and height, so the centring
        // rules below are relative to the whole screen.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels, getContext().getResources().getDisplayMetrics().heightPixels);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        // qqWxHeight is used as the button width and height as its height. The QQ button is
        // centred both ways.
        RelativeLayout.LayoutParams qqbtnParams = new RelativeLayout.LayoutParams(qqWxHeight, height);
        qqbtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        qqbtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
        qqlogin = new Button(getContext());
        qqlogin.setId(4);
        qqlogin.setLayoutParams(qqbtnParams);
        qqlogin.setBackgroundResource(getContext().getResources().getIdentifier("kkk_qqlogin_btn_selector","drawable", getContext().getPackageName()));
        qqlogin.setText("QQ登录");
        relativeLayout.addView(qqlogin);

        RelativeLayout.LayoutParams wxbtnParams = new RelativeLayout.LayoutParams(qqWxHeight,height);
        wxbtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (Configuration.ORIENTATION_PORTRAIT == getContext().getResources().getConfiguration().orientation) {
            // In portrait the WeChat button's top sits 80dp below the middle of the screen, under
            // the centred QQ button. In landscape it is pinned 60dp above the bottom edge.
            wxbtnParams.topMargin = getContext().getResources().getDisplayMetrics().heightPixels / 2
                    + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80 , getContext().getResources().getDisplayMetrics());
        } else {
            wxbtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            wxbtnParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60 , getContext().getResources().getDisplayMetrics());
        }
        wxlogin = new Button(getContext());
        wxlogin.setLayoutParams(wxbtnParams);
        wxlogin.setBackgroundResource(getContext().getResources().getIdentifier("kkk_wxlogin_btn_selector","drawable", getContext().getPackageName()));
        wxlogin.setText("微信登录");
        relativeLayout.addView(wxlogin);

        RelativeLayout.LayoutParams entryBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        entryBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // These margins are raw pixels, not dp.
        entryBtnParams.setMargins(0, 40, 0, 40);
        entryBtn = new TextView(getContext());
        // Id 7 is the anchor that the switch link (BELOW) and the status text (ABOVE) are
        // positioned against, so the ids 4 to 7 must stay distinct among siblings.
        entryBtn.setId(7);
        entryBtn.setText("直接登录");
        entryBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        entryBtn.getPaint().setFakeBoldText(true);
        entryBtn.setLayoutParams(entryBtnParams);
        entryBtn.setTextColor(Color.parseColor("#FD9027"));
        entryBtn.setTextSize(18);
        entryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is hidden and the flag set before calling back. At its next tick the
                // countdown thread sees the flag and exits without posting the final message.
                QQLoginDialog.this.hide();
                isNoticeLogin = true;
                callback.onAutoLogin();
            }
        });
        relativeLayout.addView(entryBtn);
        RelativeLayout.LayoutParams codeBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        codeBtnParams.addRule(RelativeLayout.BELOW, 7);
        codeBtnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Places the switch link under the direct-login link (id 7), with a 20px gap.
        codeBtnParams.setMargins(0, 20, 0, 0);
        switchBtn = new TextView(getContext());
        switchBtn.setId(5);
        switchBtn.setText("切换账号");
        switchBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        switchBtn.getPaint().setFakeBoldText(true);
        switchBtn.setLayoutParams(codeBtnParams);
        switchBtn.setTextColor(Color.parseColor("#FD9027"));
        switchBtn.setTextSize(18);
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only stops the countdown and notifies the callback; the dialog itself is
                // left showing.
                isCancelLogin = true;
                callback.onSwitchUser();
            }
        });
        relativeLayout.addView(switchBtn);

        RelativeLayout.LayoutParams textViewparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewparams.addRule(RelativeLayout.ABOVE, 7);
        textViewparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textViewparams.setMargins(0, 0, 0, 20);
        textView = new TextView(getContext());
        textView.setId(6);
        textView.setLayoutParams(textViewparams);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        relativeLayout.addView(textView);

        layout.addView(relativeLayout);

        this.setContentView(layout);
    }

    /**
     * A null listener is ignored, so any earlier listener stays in place.
     */
    public void setQQloginListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            qqlogin.setOnClickListener(onClickListener);
        }
    }

    public void setWXloginListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            wxlogin.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void show() {
        super.show();
        // Both flags are reset on every show, so a new countdown is not cut short by an earlier
        // run's state.
        isNoticeLogin = false;
        isCancelLogin = false;
        // Always shows the plain login buttons. showAutoLogin calls show() first and then switches
        // to the auto-login panel.
        showLoginView();
    }

    public void showLoginView() {
        if (null != textView)
            textView.setVisibility(View.GONE);
        if (null != switchBtn)
            switchBtn.setVisibility(View.GONE);
        if (null != entryBtn)
            entryBtn.setVisibility(View.GONE);
        qqlogin.setVisibility(View.VISIBLE);
        wxlogin.setVisibility(View.VISIBLE);
    }

    public void showAutoLogin(final String accountName) {
        show();
        if (null != textView) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(accountName + "已授权，将自动登录游戏");
        }
        if (null != switchBtn)
            switchBtn.setVisibility(View.VISIBLE);
        if (null != entryBtn)
            entryBtn.setVisibility(View.VISIBLE);
        qqlogin.setVisibility(View.GONE);
        wxlogin.setVisibility(View.GONE);
        // After each 1-second sleep, i runs 3, 2, 1, 0, so up to four ticks are posted over about
        // four seconds before the final message. The flags are checked after each sleep, before
        // that tick is posted.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int t = 3;
                for (int i = t; i >= 0; i--) {
                    try {
                        Thread.sleep(1000);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = i;
                        if (isNoticeLogin) {
                            Logger.d("dialog -> 提前自动登录");
                            break;
                        } else if (isCancelLogin) {
                            Logger.d("dialog -> 取消自动登录");
                            break;
                        } else {
                            handler.sendMessage(msg);
                        }


                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The thread sends the final message only if neither the link, the finish call nor
                // a cancel has already acted, so a countdown that runs out fires onAutoLogin once.
                if (!isCancelLogin && !isNoticeLogin) {
                    isNoticeLogin = true;
                    handler.sendEmptyMessage(0);
                }
            }
        });

        thread.start();

    }

    public interface QQLoginDialogCallback {
        void onAutoLogin();

        void onSwitchUser();
    }

    public void setQQLoginDialogCallback(QQLoginDialogCallback callback) {
        this.callback = callback;
    }


    /**
     * Lets the caller end the countdown early. It posts the same what==0 message, which hides the
     * dialog and calls onAutoLogin.
     */
    public void onAutoLoginFinish() {
        isNoticeLogin = true;
        handler.sendEmptyMessage(0);
    }

    /**
     * Only sets the flag: the thread exits at its next tick and the dialog stays as it is.
     */
    public void onAutoLoginCancel() {
        isCancelLogin = true;

    }
}
