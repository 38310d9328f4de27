// Stand-in for Baidu push's receiver base class (com.baidu.android.pushservice.PushMessageReceiver). The push service
// delivers its results as broadcasts; this base turns each one into the matching callback. A broadcast carries its kind
// in the extra "method" (bind, unbind, message, click, arrive, setTags, delTags, listTags) and its values as extras.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
	public static final String TAG = PushMessageReceiver.class.getSimpleName();

	@Override
	public final void onReceive(Context context, Intent intent) {
		String method = intent.getStringExtra("method");
		int errorCode = intent.getIntExtra("error_code", 0);
		String requestId = intent.getStringExtra("request_id");
		List<String> tags = intent.getStringArrayListExtra("tags");
		List<String> failTags = intent.getStringArrayListExtra("fail_tags");
		String title = intent.getStringExtra("title");
		String description = intent.getStringExtra("description");
		String custom = intent.getStringExtra("custom_content");
		if ("bind".equals(method)) {
			onBind(context, errorCode, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
					intent.getStringExtra("channel_id"), requestId);
		} else if ("unbind".equals(method)) {
			onUnbind(context, errorCode, requestId);
		} else if ("message".equals(method)) {
			onMessage(context, intent.getStringExtra("message"), custom);
		} else if ("click".equals(method)) {
			onNotificationClicked(context, title, description, custom);
		} else if ("arrive".equals(method)) {
			onNotificationArrived(context, title, description, custom);
		} else if ("setTags".equals(method)) {
			onSetTags(context, errorCode, tags, failTags, requestId);
		} else if ("delTags".equals(method)) {
			onDelTags(context, errorCode, tags, failTags, requestId);
		} else if ("listTags".equals(method)) {
			onListTags(context, errorCode, tags, requestId);
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);
}
