// Stand-in for the Zhangyue iReader game SDK (com.zhangyue): where an event page shows.
package com.zhangyue.game;

public enum ZyGameEventLocation {
	ByStart
}
