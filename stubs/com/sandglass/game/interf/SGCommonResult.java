// Stand-in for the LinYou/Sandglass game SDK (com.sandglass.game): the result callback class.
package com.sandglass.game.interf;

import android.os.Bundle;

import com.sandglass.game.model.SGResult;

public abstract class SGCommonResult {
	public abstract void onComplete(SGResult result, Bundle param);
}
