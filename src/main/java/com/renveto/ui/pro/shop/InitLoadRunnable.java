/*
 * Posted shortly after creation to request the first page of goods.
 */
package com.renveto.ui.pro.shop;

class InitLoadRunnable implements Runnable {
	final ShopDetailActivity2 activity;

	InitLoadRunnable(ShopDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadGoods(1, true);
	}
}
