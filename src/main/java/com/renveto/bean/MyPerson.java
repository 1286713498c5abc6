/*
 * Holds a user's status, avatar, phone, id, nickname and add time as strings; Status is not
 * interpreted anywhere in this class.
 */
package com.renveto.bean;

public class MyPerson {
	public String Status;
	public String Avatar;
	public String Phone;
	public String UserId;
	public String NickName;
	public String AddTime;

	@Override
	public String toString() {
		return "MyPerson [Status=" + Status + ", Avatar=" + Avatar + ", Phone="
				+ Phone + ", UserId=" + UserId + ", NickName=" + NickName
				+ ", AddTime=" + AddTime + "]";
	}

}
