// Stand-in for the LianLian pay SDK's risk-control user info (shrunk name), read with Gson from the order's risk_item.
package com.yintong.secure.demo.env;

public class a {

	private String user_info_bind_phone;
	private String user_info_identify_type;
	private String user_info_full_name;
	private String user_info_dt_register;
	private String frms_ware_category;
	private String user_info_id_type;
	private String user_info_identify_state;
	private String user_info_id_no;
	private String user_info_mercht_userno;

	public String a() {
		return user_info_bind_phone;
	}

	public String b() {
		return user_info_identify_type;
	}

	public String c() {
		return user_info_full_name;
	}

	public String d() {
		return user_info_dt_register;
	}

	public String e() {
		return frms_ware_category;
	}

	public String f() {
		return user_info_id_type;
	}

	public String g() {
		return user_info_identify_state;
	}

	public String h() {
		return user_info_id_no;
	}

	public String i() {
		return user_info_mercht_userno;
	}
}
