/*
 * Integer status codes handed to the SDK callbacks, grouped by operation. Values repeat across
 * groups: 0 is success for init, charge, login, logout, exit and relogin, and -1 is failure for
 * init, charge and login. A code must therefore be read together with the callback that delivered
 * it.
 */
package cn.draritro.control.entry;

public class CommonsdkState {
	/**
	 * init 初始化
	 */
	
	public static final int INIT_FAIL = -1;
	
	public static final int SDK_NOINSTALL = -2;
	
	/**
	 * init 初始化
	 */
	public static final int INIT_SUCCESS = 0;
	
	public static final int INIT_SUCCESS_LOGIN = 1;
	
	/**
	 * 支付
	 */
	public static  final int CHARGE_FAIL = -1;
	
	public static  final int CHARGE_SUCECSS = 0;
	
	/**
	 * 登录
	 */
	public static final int LOGIN_FIAL = -1;
	
	public static final int LOGIN_SUCCESS = 0;
	
	public static final int LOGIN_SUCCESS_COMFIRE = 1;
	
	public static final int LOGIN_CANCEL = 2;
	
	
	/**
	 * 注销
	 */
	public static final int LGOINOUT_SUCECSS = 0;
	
	/**
	 * 退出退出
	 */
	public static final int EXIT_SUCECSS =0;
	
	public static final int EXIT_CANCEL =2;
	
	//重登录的回调结果
	public static final int RELOGIN_SUCECSS = 0 ;
	/**
	 * Relogin codes skip 2, so the login group's cancel value has no relogin counterpart.
	 */
	public static final int RELOGIN_LOGIN_FIAL = 1 ;
	public static final int RELOGIN_PASSWORD_CHANGE = 3 ;
	public static final int RELOGIN_LOGIN_SUCECSS = 4 ;
}
