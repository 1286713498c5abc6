/*
 * Holds a serializable store record whose location, contact, pricing and shipping fields are all
 * strings; the collected flag is the only value interpreted here, through isCollect.
 */
package com.renveto.bean;

import java.io.Serializable;

import x.jseven.util.StringUtils;

public class Shop implements Serializable {

	/**
	 * Fixed so earlier serialized Shop objects stay readable; changing it makes reading them fail.
	 */
	private static final long serialVersionUID = -5642054049112537850L;
	public String StoreId;
	public String StoreName;
	public String ServiceId;
	public String ServiceName;
	public String CityId;
	public String CityName;
	public String DistrictId;
	public String DistrictName;
	public String Logo;
	public String Telephone;
	public String Area;
	public String Address;
	public String Class;
	public String CommentCount;
	/**
	 * Coordinates stay strings here, so any distance or map use has to parse them first.
	 */
	public String Longitude;
	public String Latitude;
	public String Name;
	public String Picture;
	public String Distance;
	public String Service;
	public String ShopPrice;
	public String SaleId;
	public String ShipBrief;
	public String ShipTime;
	public String Collected;


	/**
	 * Only the exact string "1" counts as collected: null or empty fails the isNotEmpty check,
	 * while "0" or " 1" fails equals, so each of these gives false.
	 */
	public boolean isCollect() {
		return StringUtils.isNotEmpty(Collected) ? "1".equals(Collected) : false;
	}

	@Override
	public String toString() {
		return "Shop [StoreId=" + StoreId + ", StoreName=" + StoreName
				+ ", ServiceId=" + ServiceId + ", ServiceName=" + ServiceName
				+ ", CityId=" + CityId + ", CityName=" + CityName
				+ ", DistrictId=" + DistrictId + ", DistrictName="
				+ DistrictName + ", Logo=" + Logo + ", Telephone=" + Telephone
				+ ", Area=" + Area + ", Address=" + Address + ", Class="
				+ Class + ", CommentCount=" + CommentCount + ", Longitude="
				+ Longitude + ", Latitude=" + Latitude + ", Name=" + Name
				+ ", Picture=" + Picture + ", Distance=" + Distance
				+ ", Service=" + Service + "]";
	}

}
