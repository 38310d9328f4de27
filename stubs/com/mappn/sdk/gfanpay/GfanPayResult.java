// Stand-in for the Gfan game SDK (com.mappn.sdk): a pay result.
package com.mappn.sdk.gfanpay;

public class GfanPayResult {
	public enum StatusCode { Success, UserBreak, Fail }

	private final StatusCode status;
	private final String tag;

	public GfanPayResult(StatusCode status, String tag) {
		this.status = status;
		this.tag = tag;
	}

	public StatusCode getStatusCode() {
		return status;
	}

	public String getTag() {
		return tag;
	}
}
