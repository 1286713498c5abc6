/*
 * Switches the confirmation screen between store pickup and delivery each time the pickup box
 * changes.
 */
package com.renveto.ui.cart;

import android.widget.CompoundButton;

/**
 * 切换店铺自提与收货地址
 */
class ShopAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
	final PayCheckActivity activity;

	ShopAddressCheckListener(PayCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {//选中
			// Checking recomputes the total with isGet true, selects all adapter rows and shows
			// the pickup address. Unchecking undoes all three with false and the delivery address.
			activity.refreshTotal(true);//计算商品真实优惠价格
			activity.adapter.setSelectAll(true);//全部选中
			activity.showPickupAddress();//显示自提地址
		} else {
			activity.refreshTotal(false);//计算商品优惠价格
			activity.adapter.setSelectAll(false);//全部没有选中
			activity.showDeliveryAddress();//显示收货地址
		}
	}
}
