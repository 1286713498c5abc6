/*
 * Plain data holder that LoginState serializes with Gson; userId and tempMd5 sit behind accessors,
 * and the other fields are public.
 */
package com.renveto.storage;

/** 此类封装用户登录后的cookie信息，包括用户id、认证码、昵称等 */
public class UserCredentials {
	private String userId;
	private String tempMd5;

	public String nickname;
	public String logo;
	public String payPoint;
	public String userMoney;
	public String token;
	public String mobile;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTempMd5() {
		return tempMd5;
	}

	public void setTempMd5(String tempMd5) {
		this.tempMd5 = tempMd5;
	}

	@Override
	public String toString() {
		// token and mobile are left out of this text.
		return "Cookies [userid=" + userId + ", tempmd5=" + tempMd5
				+ ", nickname=" + nickname + ", logo=" + logo + ", pay_point="
				+ payPoint + ", user_money=" + userMoney + "]";

	}

}
