package cn.draritro.sdk.entry;

import android.text.TextUtils;

/**
 * 本地保存的账号
 */
public class Account {
	private String userName;
	private String password;
	private long times;
	private boolean phoneReg;
	private String phone;

	public Account(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getUsername() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public long getTimes() {
		return times;
	}

	public void setTimes(long times) {
		this.times = times;
	}

	public boolean isPhoneReg() {
		return phoneReg;
	}

	public void setPhoneReg(boolean phoneReg) {
		this.phoneReg = phoneReg;
	}

	public String getPhone() {
		return phone;
	}

	public String getMobile() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	// 手机注册的账号以手机号显示
	public boolean hasNickname() {
		return phoneReg && !TextUtils.isEmpty(phone);
	}

	public String getNickname() {
		return hasNickname() ? phone : userName;
	}
}
