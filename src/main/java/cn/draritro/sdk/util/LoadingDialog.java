/*
 * A title-less dialog showing a message and a frame animation, with its view inflated by resource
 * name from the resource context. startAnimation and stopAnimation check isRunning first, so
 * repeated calls do nothing.
 */
package cn.draritro.sdk.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

class LoadingDialog extends Dialog {

  private AnimationDrawable mLoadingAnimation;
  private TextView mMessage;

  public LoadingDialog(Context context, Context resContext) {
    super(context, ResourceUtil.getResId(resContext, "style", "KKKDialog"));
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = LayoutInflater.from(resContext).inflate(
        ResourceUtil.getResId(resContext, "layout", "kkk_loading"), null);
    mMessage = (TextView) view.findViewById(ResourceUtil.getResId(resContext, "id",
        "kkk_loading_message"));
    ImageView loading = (ImageView) view.findViewById(ResourceUtil.getResId(
        resContext, "id", "kkk_loading_img"));
    // The image view's drawable must be an AnimationDrawable, or construction fails with
    // ClassCastException. A missing image view fails with NullPointerException.
    mLoadingAnimation = (AnimationDrawable) loading.getDrawable();
    setContentView(view);
  }

  void startAnimation() {
    if (mLoadingAnimation != null && !mLoadingAnimation.isRunning()) {
      mLoadingAnimation.start();
    }
  }

  void setMessage(String message) {
    mMessage.setText(message);
  }

  void stopAnimation() {
    if (mLoadingAnimation != null && mLoadingAnimation.isRunning()) {
      mLoadingAnimation.stop();
    }
  }
  
  

}
