/*
 * Binds each Address to a list row and connects the row's default, edit and delete controls to the
 * hosting AddressActivity, using the row position captured at bind time.
 */
package com.renveto.ui.my.address;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Address;
import com.renveto.ui.my.address.region.AddressInitializer;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

public class AddressAdapter extends BaseListAdapter<Address> {
    AddressActivity activity;

    public AddressAdapter(Context context, List<Address> datas) {
        super(context, datas);
        // The context must be an AddressActivity or this cast throws ClassCastException. The click
        // listeners reach the activity through this field.
        activity = (AddressActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address_list_item;
    }

    @Override
    public void bindView(ViewHolder holder, final Address item, final int position, View convertView) {
        ImageView defaultIv = (ImageView) holder.findView(R.id.defaultIv);
        TextView defaultTv = (TextView) holder.findView(R.id.defaultTv);
        TextView editTv = (TextView) holder.findView(R.id.editTv);
        TextView delTv = (TextView) holder.findView(R.id.delTv);
        TextView nameTv = (TextView) holder.findView(R.id.nameTv);
        TextView cityTv = (TextView) holder.findView(R.id.cityTv);
        TextView addressTv = (TextView) holder.findView(R.id.addressTv);

        nameTv.setText(item.Consignee + "  " + item.Mobile);
        // Province, City and District hold region ids, which AddressInitializer turns into
        // readable text.
        cityTv.setText(AddressInitializer.getInstance(activity).getAddressText(item.Province, item.City, item.District));
        addressTv.setText(item.Address);
        // IsDefault equal to "1" selects image level 1 and the default label. Any other value,
        // null included, gives level 0 and the set-as-default text.
        defaultIv.setImageLevel("1".equals(item.IsDefault) ? 1 : 0);
        defaultTv.setText("1".equals(item.IsDefault) ? "默认收货地址" : "设置为默认");

        // Each listener keeps the position from this bind. When the row view is recycled, a new
        // listener with the new position replaces it.
        defaultIv.setOnClickListener(new SetDefaultClickListener(this, position));

        // 收货地址编辑操作
        editTv.setOnClickListener(new EditAddressClickListener(this, position));

        // 收货地址删除操作
        delTv.setOnClickListener(new DeleteAddressClickListener(this, position));
    }

}
