// Stand-in for the CaoHua game SDK (com.chsdk.api): role level report result.
package com.chsdk.api;

public interface UpdateRoleCallBack {
	void success();

	void failed(String message);
}
