/*
 * Builds the shared shopList that the confirmation screen reads, keeping only the selected items,
 * and then opens that screen.
 */
package com.renveto.ui.cart;

import android.view.View;

import com.google.gson.Gson;
import com.renveto.bean.CartShop;

/**
 * 购物车跳转至付款页面
 */
class CheckoutListener implements android.view.View.OnClickListener {
	final CartFragment fragment;

	CheckoutListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Cleared first so that repeated checkouts do not stack up shops from earlier runs.
		CartFragment.shopList.clear();
		//复制店铺和商品，删除未选中的商品时不改动购物车列表
		for (CartShop shop : CartFragment.cartShops)
			CartFragment.shopList.add(new Gson().fromJson(new Gson().toJson(shop), CartShop.class));
		//按照商品选中的状态删除相应的商品
		for (int i = CartFragment.shopList.size() - 1; i >= 0; i--) {
			// Both loops run backwards, so removing index j or i does not skip the element that
			// moves into its place.
			for (int j = CartFragment.shopList.get(i).getPros().size() - 1; j >= 0; j--) {
				if (!CartFragment.shopList.get(i).getPros().get(j).isSelect())
					CartFragment.shopList.get(i).getPros().remove(j);//删除没有选中的商品
			}
			// A shop with no selected items left is dropped, so shopList can end up empty.
			if (CartFragment.shopList.get(i).getPros().size() == 0)
				CartFragment.shopList.remove(i);
		}
		fragment.openActivity(PayCheckActivity.class);//跳转至结算页面
	}
}
