/*
 * Binds each City to a row and shows a section title only on rows that start a section. It finds
 * these through SelectCityActivity's sectionPositions and sectionKeys, which must list the
 * sections in the same order.
 */
package com.renveto.ui.city;

import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;

/**
 * 按 section 排好的城市；每个 section 的第一行带上 section 标题
 */
class CityAdapter extends BaseListAdapter<City> {

    final SelectCityActivity activity;

    CityAdapter(SelectCityActivity activity, List<City> cities) {
        super(activity, cities);
        this.activity = activity;
    }

    public City getCity(int position) {
        return (City) getItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city_item;
    }

    @Override
    public void bindView(ViewHolder holder, City city, int position, View convertView) {
        TextView sectionTv = holder.findView(R.id.sectionTv);
        TextView nameTv = holder.findView(R.id.nameTv);
        // Example: positions [0, 1, 5] and keys ["0", "1", "A"] make row 5 section 2, titled A,
        // while row 3 gives -1 and no title.
        int section = activity.sectionPositions.indexOf(position);
        if (section >= 0) {
            String key = activity.sectionKeys.get(section);
            sectionTv.setText("0".equals(key) ? "定位城市" : "1".equals(key) ? "热门城市" : key);
            sectionTv.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed because ListView reuses row views, which may still show an earlier
            // header.
            sectionTv.setVisibility(View.GONE);
        }
        nameTv.setText(city.getName());
    }
}
