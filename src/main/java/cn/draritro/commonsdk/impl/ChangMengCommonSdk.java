/*
 * Adapts the common SDK interface to the ChangMengPlatform singleton. init reads an optional
 * channel id from the app's assets, then initializes the platform with a ChangMengCallbackListener
 * built from this object and the ImplCallback. Login, payment, re-login and role events go to the
 * same singleton. No exit or personal-center view is offered, so those methods return false, and
 * role submission waits until uid holds a value.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.changmeng.sdk.ChangMengPlatform;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class ChangMengCommonSdk implements CommonInterface,IRoleDataAnaly {
protected ImplCallback implCallback;
    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkinitInfo,CommonSdkCallBack callback, ImplCallback implCallback) {
        this.activity=activity;
        this.callBack=callback;
        this.implCallback=implCallback;
        try {
			// Reads assets/channel.txt and joins all its lines with no separators; a non-empty
			// result replaces channelId.
			InputStreamReader inputStreamReader = new InputStreamReader(this.activity.getResources().getAssets().open("channel.txt"));
			BufferedReader bufReader = new BufferedReader(inputStreamReader);  
			String line="";  
			String result="";  
			while((line = bufReader.readLine()) != null)  
			  result += line;
			if(!result.equals("")){
				channelId=result;
			}
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Reached even when the file is missing or unreadable, in which case channelId keeps its
        // previous value (null on a first init). Debug output is switched off before every
        // platform init.
        ChangMengPlatform.getInstance().setDebug(false);
        ChangMengPlatform.getInstance().init(activity, channelId, new ChangMengCallbackListener(this,implCallback));
    }
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity=activity;
        // Login takes no callback here; its result goes to the listener registered in init.
        ChangMengPlatform.getInstance().Login();
    }
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkchargeInfo) {
        this.activity=activity;
        // attach is the amount divided by 100, times the rate, followed directly by the product
        // name. The price argument is the same quotient as a string, and the game's callback info
        // is passed through unchanged.
        String attach = (commonSdkchargeInfo.getAmount()/100)*commonSdkchargeInfo.getRate()+commonSdkchargeInfo.getProductName();
        ChangMengPlatform.getInstance().ThirdPay(PhoneInfoUtil.getAppName(activity),
        					commonSdkchargeInfo.getProductName(), attach, (commonSdkchargeInfo.getAmount()/100)+"",
        					commonSdkchargeInfo.getOrderId(), commonSdkchargeInfo.getCallBackInfo());
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void setDebug(boolean debugble) {
        
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity=activity;
        // Logs the current account out before opening the login again.
        ChangMengPlatform.getInstance().Logout();
        login( activity,  loginInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity=activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isVisible) {
        this.activity=activity;
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void submitExtendData(final Activity activity, final CommonSdkExtendData commonsdkextenddata) {
        // Does nothing until uid is non-empty; the upload itself runs on a new thread.
        if(!TextUtils.isEmpty(uid)) {
            new Thread(new ServerInfoCommitTask(this, commonsdkextenddata)).start();
        }
    }
    
    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo commonSdkchargeInfo,Activity activity){
        return null;
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData commonsdkextenddata) {
        // Only the role name is reported on creation, and only the level on level-up.
        ChangMengPlatform.getInstance().CreateRoleRecord(commonsdkextenddata.getRoleName());
    }
    
    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData commonsdkextenddata) {
        ChangMengPlatform.getInstance().RoleLevelUpgradeRecord(commonsdkextenddata.getRoleLevel());
    }
    
    @Override
    public String getUserId(){
        return CommonBackLoginInfo.getInstance().userId;
    }

    
    @Override
    public String getVersionName() {
        return "2.0.0";
    }

    @Override
    public String getChannelID() {
        return "cm";
    }

    
    private Activity activity;
    CommonSdkCallBack callBack;
    String uid;
    String channelId;
    String extras;
    @Override
    public boolean hasExitView() {
        return false;
    }


}
