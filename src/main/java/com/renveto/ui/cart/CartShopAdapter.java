/*
 * Binds one cart row per shop: the shop's select icon, its name, an optional free-shipping tip and
 * a nested list of its products. Tapping the icon toggles selection for all of that shop's
 * products and notifies the fragment's handler; tapping the name row opens the shop page.
 */
package com.renveto.ui.cart;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.CartShop;
import com.renveto.view.MyListView;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.StringUtils;

import java.util.List;

public class CartShopAdapter extends BaseListAdapter<CartShop> {
    Dialog numberDialog;
    Context context;
    /**
     * Handler supplied by the fragment; CartShopSelectClickListener dispatches a what 1 message on
     * it after changing product selection.
     */
    Handler handler;
    CartFragment fragment;

    public CartShopAdapter(CartFragment fragment, List<CartShop> items, Handler handler) {
        super(fragment.getActivity(), items);
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.handler = handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_item;
    }

    @Override
    public void bindView(ViewHolder holder, CartShop item, int position, View convertView) {
        View shopLL = holder.findView(R.id.shopLL);
        ImageView shopCb = (ImageView) holder.findView(R.id.shopCb);
        TextView shopNameTv = (TextView) holder.findView(R.id.shopNameTv);
        MyListView listview = (MyListView) holder.findView(R.id.listview);

        holder.findView(R.id.shopTipsLL);
        TextView shopTipsTv = (TextView) holder.findView(R.id.shopTipsTv);

        TextView taxAndFeeTv = (TextView) holder.findView(R.id.taxAndFeeTv);
        TextView totalTv = (TextView) holder.findView(R.id.totalTv);

        // The tip row is shown only when the free-shipping text is non-empty; otherwise it is GONE
        // and takes no space.
        shopTipsTv.setVisibility(StringUtils.isNotEmpty(item.getShipForFreeStr()) ? View.VISIBLE : View.GONE);
        shopTipsTv.setText(item.getShipForFreeStr());

        // The icon is drawn from a level-list drawable: level 1 for a selected shop, level 0
        // otherwise.
        shopCb.setImageLevel(item.isSelect() ? 1 : 0);
        shopCb.setOnClickListener(new CartShopSelectClickListener(this, item, position));

        shopNameTv.setText(item.StoreName);
        shopLL.setOnClickListener(new CartShopNameClickListener(this, item));

        // A fresh CartAdapter is created on each bind and given this row's position, so its
        // product rows can address the same shop index.
        listview.setAdapter(new CartAdapter(this, item.getPros(), position));

    }

}
