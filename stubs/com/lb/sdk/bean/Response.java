// Stand-in for the LieBao game SDK (com.lb.sdk): a callback's result code (1 = done).
package com.lb.sdk.bean;

public class Response {
	private final int code;

	public Response(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
