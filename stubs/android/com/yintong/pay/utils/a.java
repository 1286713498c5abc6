// Stand-in for the LianLian pay SDK's order/JSON helpers (shrunk name), written from their callers.
package com.yintong.pay.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class a {

	/** The order as a JSON string. */
	public static String a(PayOrder order) {
		return new Gson().toJson(order);
	}

	/** A JSON string as an object; an empty object when it can't be read. */
	public static JSONObject a(String json) {
		try {
			return new JSONObject(json);
		} catch (Exception e) {
			return new JSONObject();
		}
	}

	/** The content that gets signed: the order's non-empty fields but sign, sorted, as k=v joined by &. */
	public static String c(PayOrder order) {
		JsonObject fields = new Gson().toJsonTree(order).getAsJsonObject();
		TreeMap<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<String, com.google.gson.JsonElement> e : fields.entrySet()) {
			String value = e.getValue().getAsString();
			if (!"sign".equals(e.getKey()) && value.length() > 0) {
				sorted.put(e.getKey(), value);
			}
		}
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			if (content.length() > 0) {
				content.append('&');
			}
			content.append(e.getKey()).append('=').append(e.getValue());
		}
		return content.toString();
	}
}
