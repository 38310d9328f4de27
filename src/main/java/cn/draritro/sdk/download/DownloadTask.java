package cn.draritro.sdk.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.draritro.sdk.util.Logger2;
import cn.draritro.sdk.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载：下载到dest，回调在主线程；mode 1 下载完成后安装
 */
public class DownloadTask implements Runnable {

	public static final int STATUS_RUNNING = 1;
	public static final int STATUS_DONE = 2;
	public static final int STATUS_FAILED = 3;

	private Context context;
	private String url;
	private File dest;
	private int mode;
	private String title;
	private DownloadListener2 listener;
	private volatile long total;
	private volatile long done;
	private Handler handler = new Handler(Looper.getMainLooper());

	public DownloadTask(Context context, String url, File dest, int mode) {
		this.context = context;
		this.url = url;
		this.dest = dest;
		this.mode = mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setListener(DownloadListener2 listener) {
		this.listener = listener;
	}

	// 0-100
	public int getProgress() {
		if (total <= 0) {
			return 0;
		}
		return (int) (done * 100 / total);
	}

	public void execute() {
		ThreadManager.getInstance().execute(this);
	}

	public void start() {
		execute();
	}

	@Override
	public void run() {
		File tmp = new File(dest.getPath() + ".tmp");
		try {
			notifyStatus(STATUS_RUNNING);
			File parent = dest.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(tmp);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				long old = done;
				done += n;
				notifyProgress(old);
			}
			out.close();
			in.close();
			if (total <= 0) {
				total = done;
			}
			tmp.renameTo(dest);
			notifyProgress(done);
			notifyStatus(STATUS_DONE);
			if (mode == 1) {
				StorageUtil.installApk(context, dest);
			}
		} catch (Exception e) {
			Logger2.log("download failed " + title + ":" + url);
			tmp.delete();
			notifyStatus(STATUS_FAILED);
		}
	}

	private void notifyProgress(final long old) {
		if (listener == null) {
			return;
		}
		handler.post(new Runnable() {

			@Override
			public void run() {
				listener.onProgressChanged(DownloadTask.this, old);
			}
		});
	}

	private void notifyStatus(final int status) {
		if (listener == null) {
			return;
		}
		handler.post(new Runnable() {

			@Override
			public void run() {
				listener.onStatusChanged(DownloadTask.this, status);
			}
		});
	}
}
