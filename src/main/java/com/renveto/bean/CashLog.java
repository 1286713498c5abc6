/*
 * Holder for one cash record: bank name and number, real name, identity, amount, status, note and
 * time, all as strings.
 */
package com.renveto.bean;

public class CashLog {
	public String AdddTime;
	public String BankName;
	public String BankNo;
	public String RealName;
	public String UserIdentify;
	public String AdminNote;
	/**
	 * Money is a string; parse it before arithmetic.
	 */
	public String Money;
	public String UserType;
	public String Status;
	@Override
	public String toString() {
		return "CashLog [UserType=" + UserType + ", Money=" + Money
				+ ", AdddTime=" + AdddTime + ", AdminNote=" + AdminNote
				+ ", BankName=" + BankName + ", BankNo=" + BankNo
				+ ", RealName=" + RealName + ", UserIdentify=" + UserIdentify
				+ "]"; 
	}
	
	
}
