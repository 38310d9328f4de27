// Stand-in for the OPPO game center SDK (com.nearme.game.sdk): the user info request.
package com.nearme.game.sdk.common.model.biz;

public class ReqUserInfoParam {
	public final String token;
	public final String ssoid;

	public ReqUserInfoParam(String token, String ssoid) {
		this.token = token;
		this.ssoid = ssoid;
	}
}
