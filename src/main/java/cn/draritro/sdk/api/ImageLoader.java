package cn.draritro.sdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.draritro.sdk.download.ThreadManager;

/**
 * 后台下载图片，在视图所在的线程显示
 */
public class ImageLoader {

	public static void displayImage(final Context context, final String url, final ImageView view) {
		ThreadManager.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				final Bitmap bitmap = ApiClient.getInstance(context).downloadBitmap(url);
				if (bitmap != null) {
					view.post(new Runnable() {

						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				}
			}
		});
	}
}
