/*
 * Receives callbacks from the push SDK's PushMessageReceiver. A successful bind saves the user and
 * channel ids to the "Cocos2dxPrefsFile" preferences, and every bind result is passed to
 * SDKHelper. Pass-through messages are parsed as JSON and shown through showNotify, optionally
 * only when a stored integer preference meets a comparison given in the message. Clicking a
 * notification brings AppActivity forward, while the arrival, tag and unbind callbacks do nothing.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.SDKHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationReceiver extends PushMessageReceiver {

  /**
   * 调用PushManager.startWork后，sdk将对push服务端发起绑定请求，该请求的返回通过此方法来接收
   *
   * @param context   上下文
   * @param errorCode 错误码。0表示绑定成功；非0表示失败。
   * @param appid     应用id。errorCode非0时为null
   * @param userId    应用user id。errorCode非0时为null
   * @param channelId 应用channel id。errorCode非0时为null
   * @param requestId 向服务端发起的请求id。在追查问题时有用； 
   */
  @Override
  public void onBind(Context context, int errorCode, String appid,
      String userId, String channelId, String requestId) {
    String responseString = "onBind errorCode=" + errorCode + " appid="
        + appid + " userId=" + userId + " channelId=" + channelId
        + " requestId=" + requestId;
    Log.d(TAG, responseString);
    // The ids are saved only on success, but the callback below runs either way; on failure it
    // receives something like "5|null|null", because the ids are null.
    if (errorCode == 0){
    	SharedPreferences settings = context.getSharedPreferences("Cocos2dxPrefsFile", 0);
    	SharedPreferences.Editor editorv = settings.edit();
    	editorv.putString("PushUserId", userId);
    	editorv.putString("PushChannelId", channelId);
    	editorv.commit();
    }
    SDKHelper.getInstance().pushBindCallback(errorCode+"|"+userId+"|"+channelId);
  }

  /**
   * 接收透传消息的函数。
   *
   * @param context             上下文
   * @param message             推送的消息
   * @param customContentString 自定义内容,为空或者json字符串
   */
  @Override
  public void onMessage(Context context, String message,
      String customContentString) {
    String messageString = "透传消息 message=\"" + message
        + "\" customContentString=" + customContentString;
    Log.d(TAG, messageString);
    // A message that is not JSON, or that lacks description or title, is dropped silently by the
    // outer catch.
    try {
	        //使用json处理相关通知
	        JSONObject jsObj = new JSONObject(message);
	        String msg = jsObj.getString("description");
	        String title = jsObj.getString("title");
	        
	        // If custom_content or any of its four fields is missing or unparseable, the inner
	        // catch shows the notification unconditionally.
	        try {
	        	JSONObject jsContent = new JSONObject(jsObj.getString("custom_content"));
	        	String keyName = jsContent.getString("key_name");
	        	int value = jsContent.getInt("value");
	        	int mode = jsContent.getInt("comp_type");//比较模式
	        	int defaultValue = jsContent.getInt("default_value");//默认值
	        	SharedPreferences settings = context.getSharedPreferences("Cocos2dxPrefsFile", 0);
	        	// The stored value falls back to default_value when nothing has been saved under
	        	// key_name.
	        	int nowValue = settings.getInt(keyName, defaultValue);
	        	Log.v("baidu push", "now type:"+keyName+" num:"+nowValue);
	        	// comp_type 1 shows the notification when the stored value is greater, 2 when it
	        	// is equal and 3 when it is less; any other mode shows nothing. Example: with
	        	// value 10 and comp_type 1, a stored 12 shows it and a stored 10 does not.
	        	if ((mode == 2 && nowValue == value) || //相等的情况下显示通知
	        			 (mode == 1 && nowValue > value) || (mode == 3 && nowValue < value)){ //大于或者_小于 的情况下显示通知
	        		showNotify(context, title, msg);
	        	}
	        }catch (JSONException e) {
	        	showNotify(context, title, msg);
	        }
        	
    }catch (JSONException e) {
    }
  }

  /**
   * 接收通知点击的函数。
   *
   * @param context             上下文
   * @param title               推送的通知的标题
   * @param description         推送的通知的描述
   * @param customContentString 自定义内容，为空或者json字符串
   */
  @Override
  public void onNotificationClicked(Context context, String title,
      String description, String customContentString) {
    String notifyString = "通知点击 title=\"" + title + "\" description=\""
        + description + "\" customContent=" + customContentString;
    Log.d(TAG, notifyString + context.getPackageName());
    //如果应用在后台状态，可以打开app
    Intent nIntent = new Intent(context.getApplicationContext(),AppActivity.class);
	nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
			| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
	nIntent.setAction(Intent.ACTION_MAIN);
	nIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    context.getApplicationContext().startActivity(nIntent);
  }

  /**
   * 接收通知到达的函数。
   *
   * @param context             上下文
   * @param title               推送的通知的标题
   * @param description         推送的通知的描述
   * @param customContentString 自定义内容，为空或者json字符串
   */
  @Override
  public void onNotificationArrived(Context context, String title,
      String description, String customContentString) {
  }

  /**
   * Tag and unbind results are not used.
   */
  @Override
  public void onDelTags(Context context, int errorCode,
      List<String> successTags, List<String> failTags, String requestId) {
  }

  @Override
  public void onListTags(Context context, int errorCode,
      List<String> tags, String requestId) {
  }

  @Override
  public void onSetTags(Context context, int errorCode, List<String> successTags,
      List<String> failTags, String requestId) {
  }

  @Override
  public void onUnbind(Context context, int errorCode, String requestId) {
  }
  
  /**
   * Builds and posts one auto-cancelling notification with default sound, vibration and lights.
   * The title falls back to the app_name string resource when it is null or empty, and the icon is
   * the drawable named icon.
   */
  public void showNotify(Context context,String title,String msg) {
	  //showing notification
      Resources res = context.getResources();
      String packageName = context.getPackageName();
      int icon = res.getIdentifier("icon","drawable",packageName);
      String appName = "";
      if (title != null && !"".equals(title))
    	  appName =  title;
      else
    	  appName = res.getString(res.getIdentifier("app_name", "string", packageName));
      NotificationManager ntfMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      Intent nIntent = new Intent(context,Cocos2dxActivity.class);
      //叫起activity通用写法，如果activity位于top，那么不做任何处理。如果不在top，那么回到这个activity
      nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
      // setComponent replaces the Cocos2dxActivity target given above, so a tap opens AppActivity
      // in this package.
      nIntent.setComponent(new ComponentName(packageName,"org.cocos2dx.lua.AppActivity"));
      // Request code 0 with FLAG_UPDATE_CURRENT means every notification posted from here shares
      // one PendingIntent, which is updated in place.
      PendingIntent pIntent = PendingIntent.getActivity(context, 0, nIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      Notification notify = new Notification();
      notify.icon = icon;// customize icon
      notify.tickerText = msg;// ticker text shown in the status bar
      notify.when = System.currentTimeMillis();// 通知时间
      notify.number = 1;
      notify.flags = Notification.FLAG_AUTO_CANCEL;
      
      notify.defaults |= Notification.DEFAULT_SOUND;
      notify.defaults |= Notification.DEFAULT_VIBRATE;
      notify.defaults |= Notification.DEFAULT_LIGHTS;
      notify.setLatestEventInfo(context,appName, msg, pIntent);
      // The cast binds before the division, so the id is the millisecond clock truncated to int
      // and then divided by 1000; it changes over time instead of staying fixed.
      ntfMgr.notify((int)System.currentTimeMillis() / 1000, notify);
  }

}
