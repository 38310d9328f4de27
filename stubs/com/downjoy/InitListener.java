// Stand-in for the Downjoy (Dangle) game SDK (com.downjoy): init done.
package com.downjoy;

public interface InitListener {
	void onInitComplete();
}
