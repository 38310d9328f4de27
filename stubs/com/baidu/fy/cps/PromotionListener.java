// Stand-in for the Baidu CPS promotion SDK (com.baidu.fy.cps): the promotion apply result.
package com.baidu.fy.cps;

public interface PromotionListener {
	void onCpsApplyResult(String result);
}
