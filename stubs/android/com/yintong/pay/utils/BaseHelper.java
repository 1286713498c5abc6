// Stand-in for the LianLian pay SDK's order/JSON helpers (BaseHelper), written from their callers.
package com.yintong.pay.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHelper {

	/** The order as a JSON string. */
	public static String toJSONString(PayOrder order) {
		return new Gson().toJson(order);
	}

	/** A JSON string as an object; an empty object when it can't be read. */
	public static JSONObject string2JSON(String json) {
		try {
			return new JSONObject(json);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
