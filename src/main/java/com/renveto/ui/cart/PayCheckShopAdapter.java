/*
 * Binds one checkout row per shop and computes that shop's totals from its products: item count,
 * goods price, shipping fee and cross-border tax. A nested PayCheckProAdapter shows the products.
 * The selectAll flag, set from outside, waives shipping for every shop and rebinds all rows.
 */
package com.renveto.ui.cart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.CartShop;
import com.renveto.view.MyListView;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.MoneyUtils;
import x.jseven.util.StringUtils;

import java.util.List;

public class PayCheckShopAdapter extends BaseListAdapter<CartShop> {
    /**
     * When true, every shop's shipping fee is taken as zero regardless of its free-shipping
     * threshold.
     */
    private  boolean selectAll=false;
    Context context;

    public PayCheckShopAdapter(Context context, List<CartShop> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_pay_check_item;
    }

    @Override
    public void bindView(ViewHolder holder, CartShop item, int position, View convertView) {
        TextView shopNameTv = (TextView) holder.findView(R.id.shopNameTv);
        TextView shopTipsTv = (TextView) holder.findView(R.id.shopTipsTv);

        View shipTaxLL = holder.findView(R.id.shipTaxLL);
        TextView shipTaxTv = (TextView) holder.findView(R.id.shipTaxTv);
        TextView shipFeeTv = (TextView) holder.findView(R.id.shipFeeTv);
        TextView totalNumTv = (TextView) holder.findView(R.id.totalNumTv);
        TextView totalPriceTv = (TextView) holder.findView(R.id.totalPriceTv);
        MyListView listview = (MyListView) holder.findView(R.id.listview);

        shopNameTv.setText(item.StoreName);

        shopTipsTv.setVisibility(StringUtils.isNotEmpty(item.getShipForFreeStr())?View.VISIBLE:View.GONE);
        shopTipsTv.setText(item.getShipForFreeStr());

        int totalNum = 0;
        float price = 0;
        float tax = 0;
        // Example: a product with GoodsPrice "100", GoodsNumber 2, IsQQG "1" and GoodsTax "10"
        // adds 2 to totalNum, 200 to price and 100 × 0.10 × 2 = 20 to tax.
        for (int i = 0; i < item.getPros().size(); i++) {
            totalNum += item.getPros().get(i).getGoodsNumber();
            // Float.valueOf throws NumberFormatException for an empty or non-numeric price string.
            float itemTotal = Float.valueOf(item.getPros().get(i).GoodsPrice);
            price += itemTotal * Float.valueOf(item.getPros().get(i).GoodsNumber);
            if ("1".equals(item.getPros().get(i).IsQQG) && StringUtils.isNotEmpty(item.getPros().get(i).GoodsTax)) {
                float itemTax = itemTotal * (Float.valueOf(item.getPros().get(i).GoodsTax) / 100f);
                tax+=itemTax* Float.valueOf(item.getPros().get(i).GoodsNumber);
            }
        }

        // Grouping is (threshold non-zero and price at or above it) or selectAll. Example:
        // ShipForFree "99" and price 120 gives a fee of 0; a threshold of "0" never waives the fee
        // unless selectAll is set.
        float sFee = (Float.valueOf(item.ShipForFree) != 0 && price >= Float.valueOf(item.ShipForFree)||selectAll) ? 0
                : Float.valueOf(item.ShipFee);

        // A tax of 50 or less is waived: with tax 20, taxCal is 0 and the total is price plus fee
        // only.
        float taxCal=tax<=50 ? 0 :tax;

        float total =price +sFee+taxCal;

        totalNumTv.setText(totalNum + "");
        // The fee text is blank when no fee applies; otherwise it shows the formatted ShipFee.
        shipFeeTv.setText(sFee == 0 ? "" : "" + MoneyUtils.format(item.ShipFee) + "");

        //add ship tax
        shipTaxLL.setVisibility(tax==0?View.GONE:View.VISIBLE);
        // The tax row stays visible for any non-zero tax, but its amount is blank when the tax was
        // waived.
        shipTaxTv.setText(taxCal==0?"":""+MoneyUtils.format(String.valueOf(taxCal))+"");
        totalPriceTv.setText(""+MoneyUtils.format(String.valueOf(total)));

        listview.setAdapter(new PayCheckProAdapter(this, item.getPros(), position));

    }

    /**
     * notifyDataSetChanged rebinds every row, so every shop's fee and total are recomputed with
     * the new flag.
     */
    public void setSelectAll(boolean selectAll){
        this.selectAll=selectAll;
        this.notifyDataSetChanged();
    }
}
