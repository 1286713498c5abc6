/*
 * Turns a JSON result string, delivered as msg.obj with what equal to 1, into a success flag and a
 * message for IncomeActivity.showMessage. Messages with other what values go straight to the base
 * Handler.
 */
package com.renveto.ui.my.total;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

class IncomePayResultHandler extends Handler {
	
	final IncomeActivity activity;
	
	IncomePayResultHandler(IncomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		boolean success = true;
		String message = "";
		JSONObject json;
		String ret_code;
		String ret_msg;
		switch (msg.what) {
		case 1:
			json = com.yintong.pay.utils.BaseHelper.string2JSON(result);
            ret_code = json.optString("ret_code");
            ret_msg = json.optString("ret_msg");
            // "0000" counts as success only when result_pay is SUCCESS in any letter case. Any
            // other result_pay fails, with the code appended to ret_msg.
            if ("0000".equals(ret_code)) {
            	json.optString("agreementno", "");
            	String result_pay = json.optString("result_pay");
            	if("SUCCESS".equalsIgnoreCase(result_pay)) {
            		success = true;
                	message = ret_msg;
            	} else {
            		success = false;
            		message = ret_msg+"，交易状态码:"+ret_code;
            	}
            } else if("2008".equals(ret_code)) {
            	String result_pay = json.optString("result_pay");
            	if("PROCESSING".equalsIgnoreCase(result_pay)) {
            		success = true;
            		message = ret_msg+"，交易状态码:"+ret_code;
            	} else {
            		success = false;
            		message = "支付提示";
            	}
            } else {
            	success = false;
            	message = ret_msg+"，交易状态码:"+ret_code;
            }
			activity.showMessage(success, message);
			break;
		}
		super.handleMessage(msg);
	}

}
