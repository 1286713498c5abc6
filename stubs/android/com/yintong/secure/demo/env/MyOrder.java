// Stand-in for the LianLian pay SDK's order data as the server sends it (read with Gson), written from its callers.
package com.yintong.secure.demo.env;

public class MyOrder {

	private String oid_partner;
	private String sign_type;
	private String busi_partner;
	private String no_order;
	private String name_goods;
	private String dt_order;
	private String money_order;
	private String notify_url;
	private String user_id;
	private String force_bank;
	private String id_type;
	private String id_no;
	private String acct_name;
	private String card_no;
	private String no_agree;
	private String sign;

	public String getOid_partner() {
		return oid_partner;
	}

	public String getSign_type() {
		return sign_type;
	}

	public String getBusi_partner() {
		return busi_partner;
	}

	public String getNo_order() {
		return no_order;
	}

	public String getName_goods() {
		return name_goods;
	}

	public String getDt_order() {
		return dt_order;
	}

	public String getMoney_order() {
		return money_order;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getForce_bank() {
		return force_bank;
	}

	public String getId_type() {
		return id_type;
	}

	public String getId_no() {
		return id_no;
	}

	public String getAcct_name() {
		return acct_name;
	}

	public String getCard_no() {
		return card_no;
	}

	public String getNo_agree() {
		return no_agree;
	}

	public String getSign() {
		return sign;
	}
}
