/*
 * Plain holder for one payment order: eight private String fields, each with a getter and setter
 * that store and return the value unchanged. Nothing is parsed, checked or defaulted, so every
 * field is null until set.
 */
package com.renveto.bean;

/**
 * 支付宝订单信息，由支付接口返回的Data填充
 */
public class AliPayBean {

	private String partner;
	private String seller_id;
	/**
	 * Kept exactly as set; nothing here builds or verifies the signature.
	 */
	private String sign;
	private String out_trade_no;
	private String subject;
	private String body;
	/**
	 * Stored as a String, so any arithmetic on the amount needs parsing first.
	 */
	private String total_fee;
	private String notify_url;

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}
}
