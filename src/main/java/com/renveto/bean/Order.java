/*
 * Holds a serializable order with its goods lines, amounts and address as strings, and parses the
 * three status fields to int on demand through getters named after those fields.
 */
package com.renveto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {

	private static final long serialVersionUID = 3375594816345769521L;
	public String OrderId;
	public String OrderSn;
	public String AddTime;
	public String GoodsAmount;
	public String OrderAmount;
	public String PayStatus;
	public String OrderStatus;
	public String ShippingStatus;
	public String ShippingUrl;
	public String StoreId;
	public String StoreName;
	public ArrayList<OrderPro> GoodsList;
	public String Consignee;
	public String Address;
	public String Mobile;
	public String ShippingFee;
	public String OrderTax;
	public String CouponMoney;
	public String OrderType;
	public String TotalAmount;
	public String Province;
	public String City;
	public String District;

	/**
	 * Integer.valueOf parses and then unboxes, so "2" gives 2; a null, empty or non-numeric string
	 * throws NumberFormatException, and the same holds for the two getters below.
	 */
	public int getOrderStatus() {
		return Integer.valueOf(OrderStatus);
	}

	public int getPayStatus() {
		return Integer.valueOf(PayStatus);
	}

	public int getShippingStatus() {
		return Integer.valueOf(ShippingStatus);
	}

}
