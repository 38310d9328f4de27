// Stand-in for the KuaiYong/AnGuo game SDK (com.anguotech): callback interface.
package com.anguotech.xsdk.listener;

public interface AGExitListener {
	void onThirdExiterProvide();
	void onExit();
}
