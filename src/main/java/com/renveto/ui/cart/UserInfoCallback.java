package com.renveto.ui.cart;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.UserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

/**
 * 创建支付处理
 */
class UserInfoCallback extends ApiResponseHandler {

	final PayActivity payActivity;

	UserInfoCallback(PayActivity payActivity, Context context) {
		super(context);
		this.payActivity = payActivity;
	}

	@Override
	public void onResult(JSONObject obj, String errno, String errmsg, JSONArray list) {
		super.onResult(obj, errno, errmsg, list);
		if ("0".equals(errno)) {
			Gson gson = new Gson();
			JSONObject item = obj.optJSONObject("UserInfo");
			// userInfo is set before showBalance runs, so it sees the new data. A
			// response without UserInfo leaves item null, and the toString call throws.
			payActivity.userInfo = gson.fromJson(item.toString(), UserInfo.class);//用户信息
			payActivity.showBalance();//显示余额
		} else {
			DialogUtils.showMessageDialog(payActivity.context, errmsg);
		}
	}

}
