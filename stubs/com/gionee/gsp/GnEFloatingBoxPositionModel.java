// Stand-in for the Gionee (Amigo) game SDK (com.gionee.gsp): where the floating box starts.
package com.gionee.gsp;

public enum GnEFloatingBoxPositionModel {
	LEFT_BOTTOM, RIGHT_BOTTOM, RIGHT_TOP
}
