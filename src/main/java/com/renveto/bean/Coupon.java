/*
 * Holder for one coupon: id, type name, validity times and days, serial, status, face price, price
 * or point conditions and exchange fields, all strings.
 */
package com.renveto.bean;

public class Coupon {

	public String CouponId;
	public String TypeName;
	public String StartTime;
	public String Endtime;
	public String CponSn;
	public String AddType;
	public String Status;
	/**
	 * Price and CondPrice are strings; parse them before comparing.
	 */
	public String Price;
	public String CondPrice;
	public String CondPoint;
	public String ValidDay;
	public String TypeDesc;
	public String Brief;
	public String ExcPoint;
	public String ExcId;
	
	@Override
	public String toString() {
		return "Coupon [CponSn=" + CponSn + ", Status=" + Status + ", AddType="
				+ AddType + ", Price=" + Price + ", CondPrice=" + CondPrice
				+ ", CondPoint=" + CondPoint + ", StartTime=" + StartTime
				+ ", Endtime=" + Endtime + ", TypeName=" + TypeName
				+ ", ValidDay=" + ValidDay + ", Brief=" + Brief
				+ ", ExcPoint=" + ExcPoint + ", ExcId=" + ExcId + "]";
	}
	
	
}
