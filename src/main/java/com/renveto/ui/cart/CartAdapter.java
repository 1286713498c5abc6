/*
 * Binds one shop's products to list rows on the cart screen. Each row shows the image, name,
 * attribute, price and quantity, and gets listeners built from this adapter and the row's product.
 * Those listeners reach the cart screen through shopAdapter. They either change the quantity
 * through the fragment's updateNumber, or flip the product's selection and trigger a totals
 * refresh. shopIndex ties these rows to one entry of CartFragment.cartShops.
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

import java.util.ArrayList;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.StringUtils;

/**
 * 购物车Item项适配器
 */
@SuppressLint("ViewHolder")
class CartAdapter extends BaseAdapter {

    private ArrayList<CartPro> pros;
    /**
     * Index into CartFragment.cartShops of the shop these rows belong to; CheckClickListener uses
     * it to find the product it toggles.
     */
    int shopIndex = 0;//店铺索引
    /**
     * Gives the row listeners access to the context, the fragment, the handler and the shared
     * quantity dialog.
     */
    final CartShopAdapter shopAdapter;

    public CartAdapter(CartShopAdapter shopAdapter, ArrayList<CartPro> pros,
            int shopIndex) {
        super();
        this.shopAdapter = shopAdapter;
        this.pros = pros;
        this.shopIndex = shopIndex;
    }

    @Override
    public int getCount() {
        return pros.size();
    }

    @Override
    public Object getItem(int position) {
        return pros.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it stays stable only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call without reusing convertView, so each row's listeners
        // always match the product at this position.
        View view = View.inflate(shopAdapter.context, R.layout.activity_cart_item_item, null);
        ImageView proCb = (ImageView) view.findViewById(R.id.proCb);
        ImageView logoIv = (ImageView) view.findViewById(R.id.logoIv);
        TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
        TextView attrTv = (TextView) view.findViewById(R.id.attrTv);
        TextView amontTv = (TextView) view.findViewById(R.id.amontTv);
        TextView numberTv = (TextView) view.findViewById(R.id.numberTv);
        //点击减
        TextView subTv = (TextView) view.findViewById(R.id.subTv);
        //点击加
        TextView addTv = (TextView) view.findViewById(R.id.addTv);
        final CartPro pro = (CartPro) getItem(position);
        //点击选中
        View.OnClickListener listener = new CheckClickListener(this, pro, position);
        proCb.setOnClickListener(listener);

        ImageLoaderUtil.display(pro.GoodsImage, logoIv);
        //选中的状态
        int res = pro.isSelect() ? 1 : 0;
        proCb.setImageLevel(res);
        nameTv.setText(pro.GoodsName);
        attrTv
                .setText(StringUtils.isNotEmpty(pro.GoodsAttr) ? pro.GoodsAttr
                        : "");
        // Shows the unit price after a ￥ sign; no line total is shown here.
        amontTv.setText("￥" + pro.getGoodsPrice());
        numberTv.setText(pro.getGoodsNumber() + "");
        //点击某一Item项，跳转到商品详情界面
        view.setOnClickListener(new ItemClickListener(this, pro));
        //长按某一Item项，提醒是否删除
        view.setOnLongClickListener(new ItemLongClickListener(this, pro));

        //点击减
        subTv.setOnClickListener(new MinusClickListener(this, pro));
        //点击加
        addTv.setOnClickListener(new PlusClickListener(this, pro));
        //点击更改数量
        numberTv.setOnClickListener(new NumberClickListener(this, pro, addTv));
        return view;
    }
}
