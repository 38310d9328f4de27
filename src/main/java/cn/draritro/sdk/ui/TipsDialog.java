/*
 * Builds a modal tips dialog with a title, content, action button, and optional close and cancel
 * controls. Its style and layout are resolved by name from pluginContext, while the dialog window
 * belongs to context. Each control dismisses the dialog through cancel() and then calls its own
 * listener. The back key and outside touches do nothing, so the only ways out are these controls
 * or a call from the caller.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.util.ResourceUtil;

public class TipsDialog extends Dialog {
    private ImageView close;
    private TextView title;
    private TextView content;
    private TextView action;
    private TextView cancel;

    private static final String CUSTOM_DIALOG_STYLE = "KKKDialog";

    /**
     * isClose and isCancel are unboxed here and must not be null. False hides the close icon, or
     * the cancel button together with its divider line.
     */
    public TipsDialog(Context context, Context pluginContext, Boolean isClose, Boolean isCancel) {
        super(context, ResourceUtil.getResourceId(pluginContext, "style", CUSTOM_DIALOG_STYLE));
        //it make dialog is not cancel when touch outside
        setCanceledOnTouchOutside(false);
//设置窗口风格  显示的对话框：无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(pluginContext);

        // Inflated through pluginContext so that the ids looked up below resolve in the same
        // resource package as the layout.
        View view = inflater.inflate(ResourceUtil.getResourceId(pluginContext, "layout", "kkk_dialog_tips"), null);
        setContentView(view);

        close = (ImageView) findViewById(ResourceUtil.getResourceId(pluginContext, "id", "kkk_dialog_close"));
        title = (TextView) findViewById(ResourceUtil.getResourceId(pluginContext, "id", "kkk_dialog_title"));
        content = (TextView) findViewById(ResourceUtil.getResourceId(pluginContext, "id", "kkk_dialog_content"));
        action = (TextView) findViewById(ResourceUtil.getResourceId(pluginContext, "id", "kkk_dialog_action"));
        ImageView line = (ImageView) findViewById(ResourceUtil.getResourceId(pluginContext, "id", "kkk_dialog_action_line"));
        cancel = (TextView) findViewById(ResourceUtil.getResourceId(pluginContext, "id", "kkk_dialog_cancel"));

        if (!isClose) {
            close.setVisibility(View.GONE);
        }
        if (!isCancel) {
            cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check skips a second cancel when the dialog is already gone; the
                // listener still runs.
                if (TipsDialog.this.isShowing()) {
                    TipsDialog.this.cancel();
                }
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TipsDialog.this.isShowing()) {
                    TipsDialog.this.cancel();
                }
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TipsDialog.this.isShowing()) {
                    TipsDialog.this.cancel();
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //返回键 不作为
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Null or empty text is ignored, so the layout's default label stays, as it does in the other
     * text setters.
     */
    public void setActionText(String s) {
        if (!TextUtils.isEmpty(s)) {
            action.setText(s);
        }
    }

    public void setCancelText(String s) {
        if (!TextUtils.isEmpty(s)) {
            cancel.setText(s);
        }
    }

    public void setContentText(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Html.fromHtml parses markup, and toString keeps only the plain text, so tags drop
            // out and styling is lost. The result is trimmed of surrounding whitespace.
            content.setText(Html.fromHtml(s).toString().trim());
        }
    }


    //事件监听器
    private TipsCancelListener cancelListener;
    private TipsCloseListener closeListener;
    private TipsActionListener actionListener;

    /**
     * Takes a TipsCancelListener, so it is an overload of Dialog's method, not an override. It
     * fires only from the cancel button, not from Dialog's own cancel callback.
     */
    public void setOnCancelListener(TipsCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnCloseListener(TipsCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnConfirmListener(TipsActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface TipsCancelListener {
        void onCancel();
    }

    public interface TipsCloseListener {
        void onClose();
    }

    public interface TipsActionListener {
        void onConfirm();
    }

    public void setTitleText(String s) {
        if (!TextUtils.isEmpty(s)) {
            title.setText(s);
        }
    }
}
