/*
 * Shows a notice image in a transparent, title-less dialog owned by the parent activity, with a
 * close button and a clickable image. Tapping the image dismisses the dialog, sends a click log
 * for the current init notice, and opens the notice URL. The URL opens either through a VIEW
 * intent or in WebviewPageActivity. The image comes from imgPath through ApiClient, but the click
 * target is read from KkkService.initResult, which must be non-null when the image is tapped.
 */
package cn.draritro.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.api.ApiClient;

class NoticeAdDialog2 extends Dialog {

  public NoticeAdDialog2(final Activity parent, final Context context,
      String imgPath, String linkUrl, String type) {
    super(parent);
    
    // The transparent window background leaves only the inflated layout visible.
    // requestWindowFeature runs before setContentView, which is called at the end of the
    // constructor.
    this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    

    View view = LayoutInflater.from(context).inflate(
        ResourceUtil.getResId(context, "layout", "kkk_notice_ad"), null);
    ImageView imgAdClose = (ImageView) view.findViewById(ResourceUtil.getResId(
        context, "id", "kkk_notice_ad_close"));
    imgAdClose.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (isShowing()) {
          dismiss();
        }
      }
    });
    
    ImageView imgAd = (ImageView) view.findViewById(ResourceUtil.getResId(context,
        "id", "kkk_notice_ad_img"));
    imgAd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isShowing()) {
          dismiss();
        }
        ApiClient.getInstance(context).sendNoticeLog(1, KkkService.initResult.getInitNotice().getId(),
            0);
        
        // "1" opens the link in an external browser, otherwise in the SDK web view
        if("1".equals(KkkService.initResult.getInitNotice().getUrlType())){
            Uri uri = Uri.parse(KkkService.initResult.getInitNotice().getUrl());
            Intent noticeIntent = new Intent("android.intent.action.VIEW", uri);
            context.startActivity(noticeIntent);
        }else{
            Intent Intent = new Intent(context, WebviewPageActivity.class);
            // The web page activity receives the URL under "webview_url" and the value 1 under
            // "flag".
            Intent.putExtra("webview_url", KkkService.initResult.getInitNotice().getUrl());
          Intent.putExtra("flag", 1);
          context.startActivity(Intent);
        }
      }
    });

        // A failure to load the image is printed and swallowed, so the dialog still gets its
        // content view.
        try {
            ApiClient.getInstance(context).loadImage(imgPath, imgAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(view);
  }
}
