/*
 * Binds each Country to a list row that shows the country's picture and shows its name as text
 * only when that picture is empty. Tapping a row opens GlobalListActivity through
 * CountryClickListener, which reads the context kept here.
 */
package com.renveto.ui.pro.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Country;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.StringUtils;

public class CountryAdapter extends BaseListAdapter<Country> {
	
	public CountryAdapter(Context context, List<Country> datas) {
		super(context, datas);
		this.context = context;
	}
	
	/**
	 * Public so that CountryClickListener can start activities from it; it is set in the
	 * constructor from the same context that is passed to the base adapter.
	 */
	public Context context;
	
	public String colors[] = { "#637282", "#8bc34a", "#03a9f4", "#f44336" };
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_pro_sale_index_item;
	}
	
	@Override
	public void bindView(ViewHolder holder, Country country, int position, View itemView) {
		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		ImageLoaderUtil.display(country.Picture, logoIv);
		// The picture stands in for the name: when Picture is set, the text is cleared to an empty
		// string, so a reused row does not show an earlier name.
		nameTv.setText(StringUtils.isEmpty(country.Picture) ? country.CountryName : "");
		itemView.setOnClickListener(new CountryClickListener(this, country));
	}
}
