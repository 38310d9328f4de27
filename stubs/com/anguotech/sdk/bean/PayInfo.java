// Stand-in for the KuaiYong/AnGuo game SDK (com.anguotech): pay parameters.
package com.anguotech.sdk.bean;

public class PayInfo {
	public String dealSeq;

	public void setGame(String game) {
	}

	public void setDealSeq(String dealSeq) {
		this.dealSeq = dealSeq;
	}

	public void setFee(float fee) {
	}

	public void setSubject(String subject) {
	}

	public void setGameUserServer(String gameUserServer) {
	}
}
