package cn.draritro.sdk.download;

public interface DownloadListener2 {

	public void onProgressChanged(DownloadTask task, long oldByteCount);

	public void onStatusChanged(DownloadTask task, int status);
}
