/*
 * Holds one recharge record entirely as strings, so the id, serial, time, amount, type and status
 * are neither parsed nor checked here.
 */
package com.renveto.bean;

public class IncomeLog {
	public String RechargeId;
	public String RechargeSn;
	public String RechargeTime;
	public String RechargeAmount;
	public String RechargeType;
	public String RechargeStatus;

	@Override
	public String toString() {
		return "IncomeLog [RechargeId=" + RechargeId + ", RechargeSn="
				+ RechargeSn + ", RechargeTime=" + RechargeTime
				+ ", RechargeAmount=" + RechargeAmount + ", RechargeType="
				+ RechargeType + "]";
	}

}
