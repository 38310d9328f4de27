// Stand-in for the cocos2d-x engine's Lua bridge (org.cocos2dx.lib.Cocos2dxLuaJavaBridge). There is no Lua engine here:
// every value handed to a Lua function is printed and recorded as "<function id> <value>".
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	public static final List<String> handed = Collections.synchronizedList(new ArrayList<String>());

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		String line = luaFunctionId + " " + value;
		handed.add(line);
		System.out.println("lua<- " + line);
		return 0;
	}
}
