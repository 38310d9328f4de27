/*
 * Keeps MomoImpl.persional in step with the personal-info fetch that controlFlow starts: success
 * stores the result, failure or cancel sets it to null so the next controlFlow fetches again.
 */
package cn.draritro.commonsdk.impl;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

class MomoPersonalCallBack implements HttpCallBack<MDKPersional>{

	private final MomoImpl impl;
	MomoPersonalCallBack(MomoImpl impl) {
		super();
		this.impl = impl;
	}

	@Override
	public void doSucess(MDKPersional obj, String... version) {
		setPersional(obj, version);
	}
	
	public  void setPersional(MDKPersional obj, String... version) {
		impl.persional = obj;
	}

	@Override
	public void doFailure(Exception error, int flag) {
		impl.persional = null;
	}

	@Override
	public void doCancel() {
		impl.persional = null;
	}

}
