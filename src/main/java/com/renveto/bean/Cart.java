/*
 * Holder for one cart row; every field is a string except goods_number, an int, and toString
 * prints all twenty fields.
 */
package com.renveto.bean;

public class Cart {

	public String id;
	public String goods_shipping;
	public String img_upload;
	public String goods_sn;
	public String goods_fee;
	public String session_id;
	public String goods_tax;
	/**
	 * The only int field: it is 0 until set, while the string fields start as null.
	 */
	public int goods_number;
	public String goods_name;
	public String pay_points;
	public String goods_weight;
	public String goods_stock;
	/**
	 * Amounts such as goods_amount and goods_price stay strings here, so any arithmetic must parse
	 * them first and handle text that is not a number.
	 */
	public String goods_amount;
	public String goods_price;
	public String cart_status;
	public String is_fee;
	public String goods_id;
	public String goods_type;
	public String rank_points;
	public String user_id;
	
	@Override
	public String toString() {
		return "Cart [id=" + id + ", goods_shipping=" + goods_shipping
				+ ", img_upload=" + img_upload + ", goods_sn=" + goods_sn
				+ ", goods_fee=" + goods_fee + ", session_id=" + session_id
				+ ", goods_tax=" + goods_tax + ", goods_number=" + goods_number
				+ ", goods_name=" + goods_name + ", pay_points=" + pay_points
				+ ", goods_weight=" + goods_weight + ", goods_stock="
				+ goods_stock + ", goods_amount=" + goods_amount
				+ ", goods_price=" + goods_price + ", cart_status="
				+ cart_status + ", is_fee=" + is_fee + ", goods_id=" + goods_id
				+ ", goods_type=" + goods_type + ", rank_points=" + rank_points
				+ ", user_id=" + user_id + "]";
	}
	
	
	
}
