/*
 * Rebuilds the shared cartShops list from the cart list reply and refreshes the cart screen. On
 * any errno other than "0" it only shows errmsg.
 */
package com.renveto.ui.cart;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.CartShop;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取购物车列表
 */
class ShopListCallback extends ApiResponseHandler {

	final CartFragment fragment;

	ShopListCallback(CartFragment fragment, Context context,
			String tag) {
		super(context, tag);
		this.fragment = fragment;
	}

	@Override
	public void onResult(JSONObject obj, String errno, String errmsg,
			JSONArray list) {
		super.onResult(obj, errno, errmsg, list);//获取购物结果
		Gson gson = new Gson();
		if ("0".equals(errno)) {//错误代码
			// The list is cleared only after a successful reply, so a failed load keeps the
			// previous cart.
			CartFragment.cartShops.clear();
			for (int i = 0; i < list.length(); i++) {
				// Gson parses each JSON item into a CartShop, in the order the reply gives them.
				CartShop shop = gson.fromJson(list.optJSONObject(i).toString(),
						CartShop.class);
				CartFragment.cartShops.add(shop);
			}
			fragment.refreshTotals();//刷新购物车页面
		} else {
			fragment.showToast(errmsg);
		}
	}
}
