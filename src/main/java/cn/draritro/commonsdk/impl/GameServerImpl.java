/*
 * Answers the Momo SDK's gameServer() query with the server id from the role data held when
 * MomoImpl.submitExtendData registered it, logging the id on each call.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;

import com.immomo.gamesdk.api.GameServer;

class GameServerImpl implements GameServer {

	final CommonSdkExtendData extendData;
	final MomoImpl impl;
	GameServerImpl(MomoImpl momoImpl, CommonSdkExtendData info) {
		extendData = info;
		impl = momoImpl;
	}

	@Override
	public String gameServer() {
		Logger.d("submitExtendData.gameServer = " + extendData.getServceId());
		return extendData.getServceId();
	}

}
