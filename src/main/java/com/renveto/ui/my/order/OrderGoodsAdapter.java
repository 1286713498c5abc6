/*
 * Builds the nested goods rows inside one order row. Each row shows image, name, attribute, price
 * and quantity, and the comment button is shown only on the hosting OrderActivity's subType 4 tab
 * for goods not yet commented. storeId is shared by every row's comment listener.
 */
package com.renveto.ui.my.order;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.OrderPro;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.StringUtils;

import java.util.ArrayList;

class OrderGoodsAdapter extends BaseAdapter {
    final OrderAdapter orderAdapter;
    private ArrayList<OrderPro> orderPros;

    /**
     * position is accepted but not stored; only the goods list and store id are kept.
     */
    public OrderGoodsAdapter(OrderAdapter orderAdapter, ArrayList<OrderPro> orderPros, int position,String storeId) {
        this.orderAdapter = orderAdapter;
        this.orderPros = orderPros;
        this.storeId = storeId;
    }

    /**
     * Store of the whole order, passed to the comment screen for any of its goods.
     */
    String storeId;
    @Override
    public int getCount() {
        return orderPros.size();
    }

    @Override
    public Object getItem(int i) {
        return orderPros.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply the positions, so they are not stable if the list changes.
        return i;
    }

    /**
     * A fresh row is inflated on each call instead of reusing the supplied view, and the lint
     * warning about this is suppressed.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = View.inflate(orderAdapter.activity,R.layout.activity_my_order_item_item,null);
        ImageView logoIv = (ImageView)convertView.findViewById(R.id.logoIv);
        TextView nameTv = (TextView)convertView.findViewById(R.id.nameTv);
        TextView attrTv = (TextView)convertView.findViewById(R.id.attrTv);
        TextView amountTv = (TextView)convertView.findViewById(R.id.amontTv);
        TextView numberTv = (TextView)convertView.findViewById(R.id.numberTv);
        TextView commentTv = (TextView)convertView.findViewById(R.id.commentTv);

        OrderPro orderPro = (OrderPro)getItem(i);

        ImageLoaderUtil.display(orderPro.GoodsImage,logoIv);
        nameTv.setText(orderPro.GoodsName);
        // A missing attribute becomes an empty string, so the text field is always overwritten.
        attrTv.setText(StringUtils.isNotEmpty(orderPro.GoodsAttr)?orderPro.GoodsAttr:"");
        amountTv.setText("￥"+orderPro.GoodsPrice);
        numberTv.setText("数量："+orderPro.GoodsNumber);

        // Casting the host to OrderActivity means this adapter must be used inside an
        // OrderActivity. On subType 4, goods with CommStatus "1" hide the button and all others
        // show it.
        if(((OrderActivity)orderAdapter.activity).subType == 4 ){
            if("1".equals(orderPro.CommStatus)) {
                commentTv.setVisibility(View.GONE);
                // Clearing the listener whenever the button is hidden means a hidden button
                // carries no stale comment action.
                commentTv.setOnClickListener(null);
            }else{
                commentTv.setVisibility(View.VISIBLE);
                commentTv.setOnClickListener(new OrderGoodsCommentClickListener(this,orderPro));
            }
        }else {
            commentTv.setVisibility(View.GONE);
            commentTv.setOnClickListener(null);
        }

        return convertView;
    }
}
