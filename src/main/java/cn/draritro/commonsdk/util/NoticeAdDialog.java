/*
 * Shows an image notice in a title-less dialog whose layout is chosen by screen orientation and
 * whose picture is fetched by ImageLoader. Tapping the close icon only dismisses it. Tapping the
 * image dismisses it too, and then, if a jump URL is given, either opens that URL with a view
 * intent (url_type "1") or starts GmPageActivity with the URL in the "gm_url" extra, provided the
 * host manifest declares that activity. Callers normally go through the static factory, which adds
 * the cancel settings.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.util.List;

import cn.draritro.commonsdk.GmPageActivity;
import cn.draritro.control.net.ImageLoader;

/**
 * 图片公告
 */
public class NoticeAdDialog extends Dialog {


    public NoticeAdDialog(final Context context, String imgUrl, final String noticeJumpUrl, String jumpUrl, final String url_type) {
        super(context);
        Dialog dialog = this;
        // An empty BitmapDrawable replaces the default window background, so only the inflated
        // layout's own shape is drawn.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // This must come before setContentView at the end of the constructor, because requesting a
        // window feature after content has been added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        // Portrait uses kkk_commonsdk_notice_ad, and any other orientation uses the _land layout.
        // The choice is made once, at construction.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = LayoutInflater.from(context).inflate(findViewID(context, "layout", "kkk_commonsdk_notice_ad"), null);
        } else {
            view = LayoutInflater.from(context).inflate(findViewID(context, "layout", "kkk_commonsdk_notice_ad_land"), null);
        }
        ImageView closeView = (ImageView) view.findViewById(findViewID(context, "id", "kkk_commonsdk_notice_ad_close"));
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoticeAdDialog.this.isShowing()) {
                    NoticeAdDialog.this.dismiss();
                }
            }
        });

        ImageView imageView = (ImageView) view.findViewById(findViewID(context, "id", "kkk_commonsdk_notice_ad_img"));
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it closes whether or not a target is launched
                // below.
                if (NoticeAdDialog.this.isShowing()) {
                    NoticeAdDialog.this.dismiss();
                }
                if (!TextUtils.isEmpty(noticeJumpUrl)) {

                    // Only the exact string "1" means an external link; any other value is routed
                    // to the in-app page.
                    if (url_type.equals("1")) {
                        Uri uri = Uri.parse(noticeJumpUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {

                        Intent intent = new Intent();
                        intent.setClass(context, GmPageActivity.class);
                        // An empty result means the host manifest does not declare GmPageActivity.
                        // Starting it anyway would throw, so a toast is shown instead.
                        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
                        if (resolveInfoList.size() == 0) {
                            ToastUtil.toastInfo(context, "GmPageActivity未配置");
                            return;
                        }
                        intent.putExtra("gm_url", noticeJumpUrl);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Load failures are only logged, and the dialog still shows with an empty image view.
        try {
            ImageLoader.load(context, imgUrl, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(view);
    }


    /**
     * Resolves a resource by name in the host package at runtime; getIdentifier returns 0 when the
     * name does not exist.
     */
    private int findViewID(Context context, String defType, String subStr) {
        return context.getResources().getIdentifier(subStr, defType, context.getPackageName());
    }

    public static Dialog newNoticeAdDialog(final Context context, String imgUrl, final String noticeJumpUrl,
                                           String jumpUrl, final String url_type) {

        final NoticeAdDialog dialog = new NoticeAdDialog(context, imgUrl, noticeJumpUrl, jumpUrl, url_type);
        dialog.setCancelable(true);
        // The back key and the cancel flag still close the dialog, but touches outside the window
        // do not.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
