package cn.draritro.sdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cn.draritro.sdk.download.ThreadManager;

/**
 * 后台下载图片，在主线程显示
 */
public class ImageLoader {

	public static void displayImage(final Context context, final String url, final ImageView view) {
		final Handler handler = new Handler(Looper.getMainLooper());
		ThreadManager.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				final Bitmap bitmap = ApiClient.getInstance(context).downloadBitmap(url);
				if (bitmap != null) {
					handler.post(new Runnable() {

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
