// Stand-in for the JD game SDK (com.asyx.jdsdk): callback interface.
package com.asyx.jdsdk;

public interface LoadingListener {
	void loadingFinsh();
}
