/*
 * Binds each GoodsType row's name and restyles its background, text colour and icon by selection
 * state. The selection lives in a static field read at bind time, so a change to it shows only
 * after notifyDataSetChanged or a rebind.
 */
package com.renveto.ui.pro.sort;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.GoodsType;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

/**
 * Category rows for the left column; the row whose position equals the static
 * SortFragment.selectedLeftIndex is drawn as selected.
 */
public class LeftSortAdapter extends BaseListAdapter<GoodsType> {

    /**
     * Kept for the colour lookups in bindView.
     */
    private Context context;

    public LeftSortAdapter(Context context, List<GoodsType> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_sort_letf_item;
    }

    @Override
    public void bindView(ViewHolder holder, GoodsType model, int position,
                         View convertView) {

        // Views are looked up on convertView at every bind, not through holder.
        View bgLayout = convertView.findViewById(R.id.bgLL);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.iconIv);
        TextView nameView = (TextView) convertView.findViewById(R.id.nameTv);
        nameView.setText(model.CategoryName);

        // Both branches set all three properties, so a reused row never keeps the look of the
        // position it showed before.
        if (position == SortFragment.selectedLeftIndex) {
            bgLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            nameView.setTextColor(context.getResources().getColor(R.color.textcolor_orange));
            iconView.setVisibility(View.VISIBLE);
        } else {
            bgLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_default));
            nameView.setTextColor(context.getResources().getColor(R.color.textcolor_gray));
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned between the
            // selected row and the other rows.
            iconView.setVisibility(View.INVISIBLE);
        }

    }

}
