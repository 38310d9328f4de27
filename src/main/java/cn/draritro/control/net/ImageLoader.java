package cn.draritro.control.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.draritro.commonsdk.util.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 从网络加载图片到 ImageView */
public class ImageLoader {

	public static void load(Context context, final String url, final ImageView view) {
		if (TextUtils.isEmpty(url) || view == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap == null) {
					return;
				}
				view.post(new Runnable() { // 在视图所在的线程设置
					@Override
					public void run() {
						view.setImageBitmap(bitmap);
					}
				});
			}
		}).start();
	}

	private static Bitmap download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			Logger.d("image load failed: " + url + " " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
