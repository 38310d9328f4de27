// Stand-in for the Momo game SDK (com.immomo.gamesdk): checked SDK error.
package com.immomo.gamesdk.exception;

public class MDKException extends Exception {
	public MDKException(String msg) {
		super(msg);
	}
}
