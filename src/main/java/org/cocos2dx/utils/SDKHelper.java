/*
 * Bridges the Lua game layer to a platform SDK adapter held in the static interfaceInstance.
 * Requests from Lua either become Message objects posted to the static handler, or are answered at
 * once by getters that fall back to fixed defaults when no adapter is set. The handler's
 * handleMessage switch forwards each what code to the matching SDKInterface method. Results travel
 * back through the callback methods, which wrap them in Runnables queued with runOnGLThread on the
 * adapter's activity; each Runnable calls the Lua function id stored in luaCallback under its
 * name. getInstance must run before the send methods, because it creates the handler, and
 * setInterface must run before any request reaches an adapter.
 */
package org.cocos2dx.utils;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKHelper {
	private final static String TAG="cocos2dx";
	/**
	 * Message what codes. Each value is matched by exactly one case in
	 * SDKHelperHandler.handleMessage, so a new request needs both a constant here and a case
	 * there.
	 */
	private final static int SDKInit = 1;
	private final static int SDKShowLogin = 2;
	private final static int SDKLogout = 3;
	private final static int SDKShowUserCenter = 4;
	private final static int SDKSavePlayerData = 5;
	private final static int SDKDoPay = 6;
	private final static int SDKKeyBackClicked = 7;
	private final static int SDKShowToolBar = 8;
	private final static int SDKExitGame = 9;
	private final static int SDKShowExitAlert = 10;
	private final static int SDKShowReLogin = 11;
	private final static int SDKGoGmPage = 12;
	private final static int SDKCheckBindPhone = 13;
	private final static int SDKShowBindPhoneView = 14;
	private final static int SDKShowPersonView = 15;
	private final static int SDKInvokeOnGLThread = 16;

	/**
	 * Keys into luaCallback. Lua registers a function id under one of these names through
	 * callbackLua, and the matching Runnable looks it up by the same string when it runs.
	 */
	private final static String payCallbackName = "payCallback";
	private final static String loginCallbackName = "loginCallback";
	private final static String logoutCallbackName = "logoutCallback";
	private final static String switchCallbackName = "switchCallback";
	private final static String backKeyCallbackName = "backKeyCallback";
	private final static String resumeCallbackName = "resumeCallback";
	private final static String pauseCallbackName = "pauseCallback";
	private final static String InitCallbackName = "initCallback";
	private final static String pushBindCallbackName = "pushBindCallback";
	private final static String adultCallbackName = "adultCallback";
	private final static String realNameCallbackName = "realNameCallback";
	private final static String toLuaCallbackName="onSDKCallback";
	private final static String bindPhoneCallbackName="bindPhoneCallback";
	private static SDKHelper instance = null;
	/**
	 * Created by the constructor, so it stays null until getInstance has run once, and until then
	 * every send method drops its request. A Handler built without a Looper argument binds to the
	 * Looper of the constructing thread, so queued requests run on whichever thread first created
	 * the instance.
	 */
	static SDKHelperHandler handler = null;
	static SDKInterface interfaceInstance = null;
	/**
	 * Maps callback names to Lua function ids. A later callbackLua with the same name replaces the
	 * earlier id.
	 */
	static Map<String,Integer> luaCallback = new HashMap<String,Integer>();

	static boolean isInitSuccess = false;
	/**
	 * Both start as "unknown" and change only when sendPutPlayerDataMsg parses a payload holding
	 * the matching key.
	 */
	private static String mRoleId = "unknown";
	private static String mServerId = "unknown";
	/**
	 * Creates the single instance lazily. Doing so also creates the handler, so this call is what
	 * lets the send methods deliver anything.
	 */
	public static SDKHelper getInstance(){
		if(instance==null){
			instance = new SDKHelper();
		}
		return instance;
	}
	/**
	 * Reassigns the static handler, so constructing another instance would replace the handler
	 * used by every static sender.
	 */
	SDKHelper(){
		handler = new SDKHelperHandler();
	}
	public void setInterface(SDKInterface sdkInterface){
		interfaceInstance = sdkInterface;
	}
	/**
	 * Calls the adapter's init directly on the caller's thread, whereas sendInitSDKMsg reaches
	 * initSdk later through the handler.
	 */
	public void init(){
		if(interfaceInstance!=null){
			interfaceInstance.init();
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	/**
	 * Only this setter changes the flag read by isInitSDKSuccess; nothing else in this class sets
	 * it.
	 */
	public void setInitSuccess(boolean isSuccess){
		isInitSuccess = isSuccess;
	}
	public static String getRoleId(){
		return mRoleId;
	}
	public static String getServerId(){
		return mServerId;
	}
	/**
	 * The lifecycle methods below forward to the adapter on the caller's thread and only log when
	 * no adapter is set.
	 */
	public void onResume(){
		if(interfaceInstance!=null){
			interfaceInstance.onResume();
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onStop(){
		if(interfaceInstance!=null){
			interfaceInstance.onStop();
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onPause(){
		if(interfaceInstance!=null){
			interfaceInstance.onPause();
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onDestroy(){
		if(interfaceInstance!=null){
			interfaceInstance.onDestroy();
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onRestart(){
		if(interfaceInstance!=null){
			interfaceInstance.onRestart();
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onStart(){
		if(interfaceInstance!=null){
			interfaceInstance.onStart();
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if(interfaceInstance!=null){
			interfaceInstance.onActivityResult(requestCode,resultCode,data);
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onNewIntent(Intent intent){
		if(interfaceInstance!=null){
			interfaceInstance.onNewIntent(intent);
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onWindowFocusChanged(boolean hasFocus){
		if(interfaceInstance!=null){
			interfaceInstance.onWindowFocusChanged(hasFocus);
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	public void onConfigurationChanged(Configuration newConfig){
		if(interfaceInstance!=null){
			interfaceInstance.onConfigurationChanged(newConfig);
		}else{
			Log.v(TAG,"sdk interface instance is null ,now return");
		}
	}
	/**
	 * The send methods build a Message whose what code selects the handleMessage case, with arg1
	 * and obj carrying the payload where one is needed. Delivery is asynchronous, and a message
	 * handled while no adapter is set is logged and dropped.
	 */
	public static void sendInitSDKMsg(){
		Message msg = new Message();
		msg.what = SDKInit;
		if(handler!=null){
			handler.sendMessage(msg);
		}else{
			Log.v(TAG,"handler is null");
		}
	}
	public static void sendShowLoginMsg(){
		Message msg = new Message();
		msg.what = SDKShowLogin;
		if(handler!=null){
			handler.sendMessage(msg);
		}else{
			Log.v(TAG,"handler is null");
		}
	}
	public static void sendShowReLoginMsg(){
		Message msg = new Message();
		msg.what = SDKShowReLogin;
		if(handler!=null){
			handler.sendMessage(msg);
		}else{
			Log.v(TAG,"handler is null");
		}
	}

	public static void sendLogoutMsg(){
		Message msg = new Message();
		msg.what = SDKLogout;
		if(handler!=null){
			handler.sendMessage(msg);
		}else{
			Log.v(TAG,"handler is null");
		}
	}

	public static void sendShowUserCenterMsg(){
		Message msg = new Message();
		msg.what = SDKShowUserCenter;
		if(handler!=null){
			handler.sendMessage(msg);
		}else{
			Log.v(TAG,"handler is null");
		}
	}

	/**
	 * Posts the save request first and then parses playerData here to cache the ids, so the cache
	 * updates even when the handler is null. Example: {"serverId":"3","roleId":"77"} makes
	 * getServerId() return "3" and getRoleId() return "77". If roleId is missing, serverId has
	 * already been updated before the JSONException is caught, and roleId keeps its earlier value.
	 */
	public static void sendPutPlayerDataMsg(String playerData,int putType){
		Message msg = new Message();
		msg.what = SDKSavePlayerData;
		msg.arg1 = putType;
		msg.obj = playerData;
		if(handler!=null){
			handler.sendMessage(msg);
		}
		try{
			JSONObject jo = new JSONObject(playerData);
			mServerId = jo.getString("serverId");
			 mRoleId = jo.getString("roleId");
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	/**
	 * From here on the senders drop the request without a log line when the handler is null.
	 */
	public static void sendDoPayMsg(String payData){
		Message msg = new Message();
		msg.what = SDKDoPay;
		msg.obj = payData;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}

	public static void sendBackKeyClickedMsg(){
		Message msg = new Message();
		msg.what = SDKKeyBackClicked;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}

	/**
	 * isShow travels in arg1 and is passed to showToolBar unchanged; no range is checked here.
	 */
	public static void sendShowToolBar(int isShow){
		Message msg = new Message();
		msg.what = SDKShowToolBar;
		msg.arg1 = isShow;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}

	public static void sendExitGame(){
		Message msg = new Message();
		msg.what = SDKExitGame;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}

	public static void sendShowExitAlert(String alertText){
		Message msg = new Message();
		msg.what = SDKShowExitAlert;
		msg.obj = alertText;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}



	/**
	 * The getters below call the adapter synchronously on the caller's thread and return fixed
	 * defaults when no adapter is set, so Lua gets a value even before setInterface has run.
	 */
	public static String getKKKChanleId(){
		return interfaceInstance == null?"0":interfaceInstance.getKKKChanleId();
	}
	public static String getKKKDispatchId(){
		return interfaceInstance == null?"0":interfaceInstance.getKKKDispatchId();
	}
	public static String getChannelID(){
		return interfaceInstance == null?"10000":interfaceInstance.getChannelID();
	}
	public static String getPlatform(){
		return interfaceInstance == null?"jf":interfaceInstance.getPlatform();
	}
	public static String getGameInfo(){
		// Without an adapter this returns a constant JSON object string rather than adapter data.
		return interfaceInstance == null?"{\"appId\":\"YOUR_APP_ID\",\"appKey\":\"YOUR_APP_KEY\",\"gameId\":\"155\",\"gameName\":\"cjzza\",\"secret\":\"YOUR_APP_SECRET\"}":interfaceInstance.getGameInfo();
	}
	public static String getUserAge(){
		return interfaceInstance == null?"0":interfaceInstance.getUserAge();
	}
	public static String getApiFlag(){
		return interfaceInstance == null?"{}":interfaceInstance.getApiFlag();
	}
	public static void goGmPage(String url){
		Message msg = new Message();
		msg.what = SDKGoGmPage;
		msg.obj = url;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}
	public static void checkBindPhone(){
		Message msg = new Message();
		msg.what = SDKCheckBindPhone;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}
	public static void showBindPhoneView(){
		Message msg = new Message();
		msg.what = SDKShowBindPhoneView;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}
	public static void showPersonView(){
		Message msg = new Message();
		msg.what = SDKShowPersonView;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}

	/**
	 * Runs on the Looper the handler was bound to. The adapter is checked when the message is
	 * handled, not when it was sent, so a request queued before setInterface still reaches the
	 * adapter if one is set by then. Unknown what codes are logged and ignored.
	 */
	class SDKHelperHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			String payData;
			if(interfaceInstance==null){
				Log.v(TAG,"sdk interface instance is null ,now return");
			}
			else{
				switch(msg.what){
				case SDKInit:
					interfaceInstance.initSdk();
					Log.v(TAG,"init finish");
					break;
				case SDKShowLogin:
					interfaceInstance.showLogin();
					break;
				case SDKLogout:
					interfaceInstance.logout();
					break;
				case SDKShowUserCenter:
					interfaceInstance.showUserCenter();
					break;
				case SDKSavePlayerData:
					// arg1 carries putType and obj carries the raw playerData string, both set by
					// sendPutPlayerDataMsg.
					interfaceInstance.putPlayerData((String)msg.obj,msg.arg1);
					break;
				case SDKDoPay:
					payData = (String)msg.obj;
					interfaceInstance.doPay(payData);
					break;
				case SDKKeyBackClicked:
					interfaceInstance.onBackKeyClicked();
					break;
				case SDKShowToolBar:
					interfaceInstance.showToolBar(msg.arg1);
					break;
				case SDKExitGame:
					interfaceInstance.onExitGame();
					break;
				case SDKShowExitAlert:
					interfaceInstance.showExitAlert((String)msg.obj);
					break;
				case SDKShowReLogin:
					interfaceInstance.showReLogin();
					break;
				case SDKGoGmPage:
					interfaceInstance.goGmPage((String)msg.obj);
					break;
				case SDKCheckBindPhone:
					interfaceInstance.checkBindPhone();
					break;
				case SDKShowBindPhoneView:
					interfaceInstance.showBindPhoneView();
					break;
				case SDKShowPersonView:
					interfaceInstance.showPersonView();
					break;
				case SDKInvokeOnGLThread:
					// Reaches the adapter through the handler's thread, while the static invoke
					// method calls the adapter directly and returns its answer.
					interfaceInstance.invokeOnGLThread((String)msg.obj);
					break;
				default:
					Log.v(TAG,"unknow msg what : " +msg.what);
					break;
				}
			}
		}
	}
	public static boolean isInitSDKSuccess(){
		return isInitSuccess;
	}
	/**
	 * Both report false without an adapter, although the adapter's own defaults return true.
	 */
	public static boolean isHasSwitchAccount(){
		return interfaceInstance == null?false:interfaceInstance.isHasSwitchAccount();
	}
	public static boolean isHasPlatform(){
		return interfaceInstance == null?false:interfaceInstance.isHasPlatform();
	}
	
	/**
	 * Records the Lua function id for a callback name. Callers pass one of the callback-name
	 * strings, and registering a name again overwrites the previous id.
	 */
	public static void callbackLua(String funcName,int luaFunc){
		luaCallback.put(funcName, luaFunc);
	}
	
	/**
	 * initCallback through backKeyClickedCallback check only the adapter and its activity. The Lua
	 * function id is looked up later, inside the runnable on the GL thread.
	 */
	public void initCallback(String result){
		if(interfaceInstance != null && interfaceInstance.activity != null)
			interfaceInstance.activity.runOnGLThread(new InitCallbackRunnable(result));
	}
	public void loginCallback(String result){
		if(interfaceInstance != null && interfaceInstance.activity != null)
			interfaceInstance.activity.runOnGLThread(new LoginCallbackRunnable(result));
	}
	public void switchCallback(String result){
		if(interfaceInstance != null && interfaceInstance.activity != null)
			interfaceInstance.activity.runOnGLThread(new switchCallbackRunnable(result));
	}
	public void payCallback(String result){
		if(interfaceInstance != null && interfaceInstance.activity != null)
			interfaceInstance.activity.runOnGLThread(new PayCallbackRunnable(result));
	}
	public void logoutCallback(String result){
		if(interfaceInstance != null && interfaceInstance.activity != null)
			interfaceInstance.activity.runOnGLThread(new LogoutCallbackRunnable(result));
	}
	public void backKeyClickedCallback(){
		if(interfaceInstance != null && interfaceInstance.activity != null)
			interfaceInstance.activity.runOnGLThread(new BackKeyClickedRunnable());
	}
	/**
	 * This and the callbacks after it also require a registered Lua function for their name, and
	 * otherwise do nothing.
	 */
	public void pauseCallback(){
		if(interfaceInstance != null && interfaceInstance.activity != null && luaCallback.get(pauseCallbackName) != null)
			interfaceInstance.activity.runOnGLThread(new PauseCallbackRunnable());
	}
	public void resumeCallback(){
		if(interfaceInstance != null && interfaceInstance.activity != null && luaCallback.get(resumeCallbackName) != null)
			interfaceInstance.activity.runOnGLThread(new ResumeCallbackRunnable());
	}
	public void pushBindCallback(String result){
		if(interfaceInstance != null && interfaceInstance.activity != null && luaCallback.get(pushBindCallbackName) != null)
			interfaceInstance.activity.runOnGLThread(new PushBindCallbackRunnable(result));
	}
	/**
	 * The status integer reaches Lua as its decimal string, so 1 becomes "1"; realNameCallback
	 * converts age the same way.
	 */
	public void adultCallback(int status){
		if(interfaceInstance != null && interfaceInstance.activity != null && luaCallback.get(adultCallbackName) != null)
			interfaceInstance.activity.runOnGLThread(new AdultCallbackRunnable(String.valueOf(status)));
	}
	public void realNameCallback(int age){
		if(interfaceInstance != null && interfaceInstance.activity != null && luaCallback.get(realNameCallbackName) != null)
			interfaceInstance.activity.runOnGLThread(new RealNameCallbackRunnable(String.valueOf(age)));
	}
	public void bindPhoneCallback(String result){
		if(interfaceInstance != null && interfaceInstance.activity != null && luaCallback.get(bindPhoneCallbackName) != null)
			interfaceInstance.activity.runOnGLThread(new BindPhoneCallbackRunnable(result));
	}

	/**
	 * Runs synchronously on the caller's thread and returns an empty string when no adapter is
	 * set.
	 */
	public static String invoke(String data){
		return interfaceInstance == null?"":interfaceInstance.invoke(data);
	}
	public static void invokeOnGLThread(String params){
		Message msg = new Message();
		msg.obj = params;
		msg.what = SDKInvokeOnGLThread;
		if(handler!=null){
			handler.sendMessage(msg);
		}
	}
	/**
	 * Generic route back to Lua. Every event shares the single function registered under
	 * onSDKCallback, and op tells the events apart.
	 */
	public void callToLua(String op,String result){
		if(interfaceInstance != null && interfaceInstance.activity != null && luaCallback.get(toLuaCallbackName) != null){
			interfaceInstance.activity.runOnGLThread(new ToLuaCallbackRunnable(op,result));
		}
	}
	class ToLuaCallbackRunnable implements Runnable {
		private String mOp = "";
		private String mResult = "";
		public ToLuaCallbackRunnable (String op,String result){
			mOp = op;
			mResult = result;
		}
		@Override
		public void run() {
			// Wraps the event in one JSON object: op "share" with result "ok" becomes
			// {"event":"share","params":"ok"}. params is stored as a string even when result
			// itself holds JSON, so Lua has to decode it a second time.
			JSONObject obj = new JSONObject();
			try{
			obj.put("event", mOp);
			obj.put("params", mResult);
			}catch(JSONException e){
				e.printStackTrace();
			}
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(toLuaCallbackName),obj.toString());
		}
	}
	/**
	 * Each remaining runnable holds the string captured when its callback was queued and passes it
	 * to the Lua function registered under its name.
	 */
	class BindPhoneCallbackRunnable implements Runnable {
		private String mResult = "";
		public BindPhoneCallbackRunnable(String result){
			mResult = result;
		}
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(bindPhoneCallbackName), mResult);
		}
	}
	class RealNameCallbackRunnable implements Runnable{
		private String mAge="0";
		public RealNameCallbackRunnable(String age){
			mAge = age;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(realNameCallbackName), mAge);
		}
	} 
	class AdultCallbackRunnable implements Runnable{
		private String mResult="0";
		public AdultCallbackRunnable(String result){
			mResult = result;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(adultCallbackName), mResult);
		}
	} 
	class PushBindCallbackRunnable implements Runnable{
		private String mResult="";
		public PushBindCallbackRunnable(String result){
			mResult = result;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(pushBindCallbackName), mResult);
		}
	} 
	class ResumeCallbackRunnable implements Runnable{
		
		public ResumeCallbackRunnable(){
		}
		
		@Override
		public void run() {
			// Resume and pause pass an empty string because they carry no data.
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(resumeCallbackName), "");
		}
	} 
	class PauseCallbackRunnable implements Runnable{
		
		public PauseCallbackRunnable(){
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(pauseCallbackName), "");
		}
	}
	class BackKeyClickedRunnable implements Runnable{
		
		public BackKeyClickedRunnable(){
		}
		
		@Override
		public void run() {
			// Always sends the fixed string "success", since the back-key event carries no data
			// from the adapter.
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(backKeyCallbackName), "success");
		}
	} 
	class LogoutCallbackRunnable implements Runnable{
		private String mResult="";
		public LogoutCallbackRunnable(String result){
			mResult = result;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(logoutCallbackName), mResult);
		}
	} 
	class PayCallbackRunnable implements Runnable{
		private String mResult="";
		public PayCallbackRunnable(String result){
			mResult = result;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(payCallbackName), mResult);
		}
	} 
	class switchCallbackRunnable implements Runnable{
		private String mResult="";
		public switchCallbackRunnable(String result){
			mResult = result;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(switchCallbackName), mResult);
		}
	} 
	class LoginCallbackRunnable implements Runnable{
		private String mResult="";
		public LoginCallbackRunnable(String result){
			mResult = result;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(loginCallbackName), mResult);
		}
	} 
	class InitCallbackRunnable implements Runnable{
		private String mResult="";
		public InitCallbackRunnable(String result){
			mResult = result;
		}
		
		@Override
		public void run() {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaCallback.get(InitCallbackName), mResult);
		}
	} 
}
