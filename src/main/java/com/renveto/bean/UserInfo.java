/*
 * Holds a user's profile, balance, points and identity-check fields as strings, and turns the
 * check status into a display label.
 */
package com.renveto.bean;

import java.io.Serializable;

import x.jseven.util.StringUtils;

public class UserInfo implements Serializable {
	public String Mobile;
	public String Email;
	public String NickName;
	public String Sex;
	public String Birthday;
	public String UserAvatar;
	public String UserMoney;
	public String IdCode;
	public String IdName;
	public String PayPoints;
	public String FrontId;
	public String BackId;
	public String LoseReason;
	public String IsMavin;
	public String IsBest;
	public String ExamineStatus;

	/**
	 * Maps ExamineStatus "3" to review failed, "2" to review passed, "1" to pending and "0" to not
	 * uploaded; null, empty or any other value gives "".
	 */
	public String getIdStatusStr() {
		return StringUtils.isEmpty(ExamineStatus) ? "" : "3".equals(ExamineStatus) ? "审核失败" : "2".equals(ExamineStatus) ? "审核成功" : "1".equals(ExamineStatus) ? "待审核"
				: "0".equals(ExamineStatus) ? "未上传" : "";
	}

	@Override
	public String toString() {
		return "UserInfo [Mobile=" + Mobile + ", Email=" + Email + ", NickName="
				+ NickName + ", Sex=" + Sex + ", Birthday=" + Birthday
				+ ", UserAvatar=" + UserAvatar + ", UserMoney=" + UserMoney
				+ "]";
	}

}
