/*
 * Serializable holder for one address record, all fields kept as strings; toString prints every
 * field in declaration order.
 */
package com.renveto.bean;

import java.io.Serializable;

public class Address implements Serializable{
	/**
	 * Fixed serial version id: serialized forms stay readable across compatible field edits, and
	 * it should change when the fields change incompatibly.
	 */
	private static final long serialVersionUID = -7160591405274386435L;
	
	public String AddressId;
	public String Consignee;
	public String Email;
	public String Country;
	public String Province;
	public String City;
	public String District;
	public String Address;
	public String Zipcode;
	public String Telephone;
	public String Mobile;
	public String SignBuilding;
	public String BestTime;
	/**
	 * IsDefault is a string, not a boolean; nothing here converts it.
	 */
	public String IsDefault;
	@Override
	public String toString() {
		return "Address [AddressId=" + AddressId + ", Consignee=" + Consignee
				+ ", Email=" + Email + ", Country=" + Country + ", Province="
				+ Province + ", City=" + City + ", District=" + District
				+ ", Address=" + Address + ", Zipcode=" + Zipcode
				+ ", Telephone=" + Telephone + ", Mobile=" + Mobile
				+ ", SignBuilding=" + SignBuilding + ", BestTime=" + BestTime
				+ ", IsDefault=" + IsDefault + "]";
	}
	
	
	
}
