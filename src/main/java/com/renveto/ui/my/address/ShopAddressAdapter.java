/*
 * Binds each Address to a row of the shop address layout, showing consignee and mobile, a region
 * line and the street address. The region line is built by resolving the province, city and
 * district ids through the shared AddressInitializer region data.
 */
package com.renveto.ui.my.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Address;
import com.renveto.ui.my.address.region.AddressInitializer;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

public class ShopAddressAdapter extends BaseListAdapter<Address> {
	private ShopAddressActivity activity;

	public ShopAddressAdapter(Context context, List<Address> list) {
		super(context, list);
		// The context is cast to ShopAddressActivity, so this adapter can only be built from that
		// activity.
		activity = (ShopAddressActivity) context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_address_list_item_shop;
	}

	@Override
	public void bindView(ViewHolder holder, Address e, int position, View convertView) {
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView cityTv = (TextView) holder.findView(R.id.cityTv);
		TextView addressTv = (TextView) holder.findView(R.id.addressTv);
		nameTv.setText(e.Consignee + "  " + e.Mobile);
		// Region names are joined with no separator and stop at the first level whose id does not
		// match. For example, a known province and city with an unknown district yields only the
		// province and city names.
		cityTv.setText(AddressInitializer.getInstance(activity).getAddressText(e.Province, e.City, e.District));
		addressTv.setText(e.Address);
	}

}
