// Stand-in for the Momo game SDK (com.immomo.gamesdk): trade kinds.
package com.immomo.gamesdk.trade;

public enum MDKTradeType {
	COMMTRADE
}
