// Stand-in for the Momo game SDK (com.immomo.gamesdk): supplies the game server the player is on.
package com.immomo.gamesdk.api;

public interface GameServer {
	String gameServer();
}
