// Stand-in for the LinYou/Sandglass game SDK (com.sandglass.game): callback interface.
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGReportDataBackInf {
	void onCallBack(SGResult result);
}
