// Stand-in for the LinYou/Sandglass game SDK (com.sandglass.game): callback interface.
package com.sandglass.game.interf;

public interface SGExitCallbackInf {
	void onNo3rdExiterProvide();
	void onExit();
}
