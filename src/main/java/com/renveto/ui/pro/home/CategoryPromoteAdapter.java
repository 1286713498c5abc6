/*
 * Adapter that shows each CategoryPromote as a row with its promotion picture, and falls back to
 * the category name as text when no picture is set. Tapping a row opens SaleActivity for that
 * category.
 */
package com.renveto.ui.pro.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.CategoryPromote;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.StringUtils;

public class CategoryPromoteAdapter extends BaseListAdapter<CategoryPromote> {

    public String[] colors = new String[]{"#637282", "#8bc34a", "#03a9f4", "#f44336"};

    public Context context;

    public CategoryPromoteAdapter(Context context, List<CategoryPromote> goods) {
        super(context, goods);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro_sale_index_item;
    }

    @Override
    public void bindView(ViewHolder v, CategoryPromote o, int position, View convertView) {
        ImageView logoIv = (ImageView) v.findView(R.id.logoIv);
        TextView nameTV = (TextView) v.findView(R.id.nameTv);

        ImageLoaderUtil.display(o.PromotePic, logoIv);
        // The name appears only when PromotePic is empty. Otherwise the text is blanked, so the
        // image alone labels the row. The explicit empty string also clears any name left on a
        // recycled view.
        nameTV.setText(StringUtils.isEmpty(o.PromotePic) ? o.CategoryName : "");
        // A new listener is attached on every bind, so a recycled row always opens the item it
        // currently shows.
        convertView.setOnClickListener(new CategoryPromoteClickListener(this, o));
    }

}
