/*
 * Builds and shows the SDK dialogs: a loading dialog with an animated image, tip dialogs in
 * several button layouts, and an image notice dialog. Each show method constructs the dialog,
 * applies its texts and flags, shows it and returns it so the caller can dismiss it later. The
 * two-context overloads separate the window context from the context used to look up layouts and
 * styles. The single-context overloads pass one context for both roles.
 */
package cn.draritro.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.draritro.sdk.ui.TipsDialog;

public class DialogHelper {

  public static Dialog showLoadingDialog(final Context context,
      final Context resContext, String message, boolean cancelable) {
    // The dismiss listener stops the animation so it does not keep running after the dialog
    // closes. The animation starts only after show, once the window exists.
    final LoadingDialog ret = new LoadingDialog(context, resContext);
    ret.setMessage(message);
    ret.setCancelable(cancelable);
    ret.setCanceledOnTouchOutside(false);
    ret.setOnDismissListener(new DialogInterface.OnDismissListener() {
      public void onDismiss(DialogInterface dialog) {

        ret.stopAnimation();
      }
    });
    ret.show();
    ret.startAnimation();
    return ret;
  }

  public static Dialog showLoadingDialog(Context context, String message,
      boolean cancelable) {
    return showLoadingDialog(context, context, message, cancelable);
  }

  private static TipsDialog buildTipsDialog(Context context,
      Context resContext, boolean positiveOnly, boolean negativeOnly,
      String title, String message, String positiveText, String negativeText) {
    TipsDialog dialog = new TipsDialog(context, resContext, positiveOnly,
        negativeOnly);
    // With a null resource context, the dialog is constructed but gets no texts and is not shown;
    // that unshown dialog is still returned.
    if (resContext != null) {
      dialog.setTitleText(title);
      dialog.setContentText(message);
      dialog.setActionText(positiveText);
      dialog.setCancelText(negativeText);
      dialog.show();
    }
    return dialog;
  }

  public static TipsDialog showPlainTipsDialog(Context context, String title,
      String message, String positiveText) {
    // Both flags are false here, whereas showTipsDialog sets positiveOnly. Each single-button
    // variant passes an empty negative text.
    return buildTipsDialog(context, context, false, false, title, message,
        positiveText, "");
  }

  public static TipsDialog showTipsDialog(Context context, String title,
      String message, String positiveText) {
    return buildTipsDialog(context, context, true, false, title, message,
        positiveText, "");
  }

  public static TipsDialog showTipsDialogWithCancel(Context context,
      String title, String message, String positiveText, String negativeText) {
    return buildTipsDialog(context, context, false, true, title, message,
        positiveText, negativeText);
  }

  public static TipsDialog showTipsDialog(Activity activity, Context context,
      String title, String message, String positiveText) {
    return buildTipsDialog(activity, context, true, false, title, message,
        positiveText, "");
  }

  public static TipsDialog showTipsDialogWithCancel(Activity activity,
      Context context, String title, String message, String positiveText,
      String negativeText) {
    return buildTipsDialog(activity, context, false, true, title, message,
        positiveText, negativeText);
  }

  public static Dialog showNoticeAd(Activity parent, Context context,
      String imgPath, String content, String title) {
	  // content and title go into the constructor's linkUrl and type positions. The dialog is
	  // cancelable by the back key but not by touches outside it.
	  Dialog dialog = new NoticeAdDialog2(parent, context, imgPath,content,title);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    return dialog;
  }

}
