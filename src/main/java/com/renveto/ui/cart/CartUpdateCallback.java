/*
 * Handles the reply to a cart quantity change. On errno "0" it writes the reply's Total into each
 * item in the shared cartShops whose CartId matches the edited item, then recomputes the cart
 * totals. On any other errno it only shows errmsg as a toast.
 */
package com.renveto.ui.cart;

import android.content.Context;

import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.CartPro;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新购物车中的数量
 */
class CartUpdateCallback extends ApiResponseHandler {
	final CartFragment fragment;
	/** 当前修改的商品 */
	private final CartPro cartPro;
	/** 为0时重新加载购物车 */
	private final int number;

	CartUpdateCallback(CartFragment fragment, Context context, int number,
			CartPro cartPro) {
		super(context);
		this.fragment = fragment;
		this.number = number;
		this.cartPro = cartPro;
	}

	@Override
	public void onResult(JSONObject obj, String errno, String errmsg,
			JSONArray list) {
		super.onResult(obj, errno, errmsg, list);
		if ("0".equals(errno)) {//没有错误
			// A number of 0 also reloads the whole cart, but the in-place update and refreshTotals
			// below still run.
			if (number == 0)
				fragment.loadCart();//加载购物车
			/** 刷新购物车的列表 */
			String total = obj.optString("Total");
			for (int i = 0; i < CartFragment.cartShops.size(); i++) {
				for (int j = 0; j < CartFragment.cartShops.get(i).getPros()
						.size(); j++) {
					if (cartPro.CartId.equals(CartFragment.cartShops.get(i)
							.getPros().get(j).CartId)) {//获取当前的cartId
						CartFragment.cartShops.get(i).getPros().get(j).GoodsNumber = total;
					}
				}
			}
			fragment.refreshTotals();//刷新购物车
		} else {
			fragment.showToast(errmsg);
		}
	}
}
