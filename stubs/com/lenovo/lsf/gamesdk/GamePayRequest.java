// Stand-in for the Lenovo game SDK (com.lenovo.lsf.gamesdk): the pay request parameters.
package com.lenovo.lsf.gamesdk;

import java.util.HashMap;
import java.util.Map;

public class GamePayRequest {
	final Map<String, Object> params = new HashMap<String, Object>();

	public void addParam(String key, Object value) {
		params.put(key, value);
	}
}
