/*
 * Handler bound to the Looper of whichever thread builds MomoImpl, which hands it on when login
 * succeeds. Message 200 copies the shared user id into MomoImpl and shows the floating icon at
 * lower left; other messages are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;

import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.util.MDKLogoPlaceType;

class LoginHandler2 extends Handler{

	private final MomoImpl impl;
	LoginHandler2(MomoImpl impl) {
		super();
		this.impl = impl;
	}
	
	public void handleMessage(Message msg){
		if(msg.what ==200){
			impl.userId = CommonBackLoginInfo.getInstance().userId;
			MsgManager.getDefaultMsgManager(impl.activity).showDropzone(impl.activity, MDKLogoPlaceType.MDKLogoPlaceLeftLower);
			Logger.d("显示浮标");
		}    	
	}

}
