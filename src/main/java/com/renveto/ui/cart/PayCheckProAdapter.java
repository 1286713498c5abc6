/*
 * Lists the products of one shop on the checkout page, showing image, name, attributes, unit price
 * and quantity. Rows are built from the product list passed in, and the shop adapter supplies the
 * context used for inflation.
 */
package com.renveto.ui.cart;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.CartPro;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.StringUtils;

import java.util.ArrayList;

class PayCheckProAdapter extends BaseAdapter {
    private ArrayList<CartPro> pros;
    final PayCheckShopAdapter shopAdapter;

    /**
     * The shop adapter is kept because its context is needed to inflate each row.
     */
    public PayCheckProAdapter(PayCheckShopAdapter payCheckShopAdapter, ArrayList<CartPro> pros, int shopIndex) {
        this.shopAdapter = payCheckShopAdapter;
        this.pros = pros;
    }

    @Override
    public int getCount() {
        // The list is read directly, so changes to it appear after the next layout pass.
        return pros.size();
    }

    @Override
    public Object getItem(int position) {
        return pros.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, which is why the
        // ViewHolder lint warning is suppressed.
        View view = View.inflate(shopAdapter.context, R.layout.activity_cart_pay_check_item_item, null);
        ImageView logoIv = (ImageView)view.findViewById(R.id.logoIv);
        TextView nameTv = (TextView)view.findViewById(R.id.nameTv);
        TextView attrTv = (TextView)view.findViewById(R.id.attrTv);
        TextView amontTv = (TextView)view.findViewById(R.id.amontTv);
        TextView numberTv = (TextView)view.findViewById(R.id.numberTv);

        CartPro item = (CartPro) getItem(position);
        ImageLoaderUtil.display(item.GoodsImage, logoIv);
        nameTv.setText(item.GoodsName);
        // An empty or missing attribute string leaves the text blank.
        attrTv.setText(StringUtils.isNotEmpty(item.GoodsAttr)?item.GoodsAttr:"");

        // When IsPromote is "1" the promotional price is shown; for any other value, including
        // null, the normal GoodsPrice is shown.
        if("1".equals(item.IsPromote)){
            // String concatenation prints the value as is, with no money formatting.
            amontTv.setText(""+item.PromotePrice);
        }else {
            amontTv.setText(""+item.GoodsPrice);
        }

        numberTv.setText(""+ item.GoodsNumber);
        return view;
    }
}
