// Stand-in for the Momo game SDK (com.immomo.gamesdk): where the floating logo sits.
package com.immomo.gamesdk.util;

public enum MDKLogoPlaceType {
	MDKLogoPlaceLeftLower
}
