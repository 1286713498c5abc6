/*
 * Binds each row of the collected-stores list from one CollectStore: the logo image through
 * ImageLoaderUtil and the store name as text. getLayoutId names the shop row layout, and
 * CollectStoreFragment creates this adapter over its stores list.
 */
package com.renveto.ui.my.collect;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.CollectStore;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

public class CollectStoreAdapter extends BaseListAdapter<CollectStore> {
    public CollectStoreAdapter(Context context, List<CollectStore> CollectStores) {
        super(context, CollectStores);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect_item_shop;
    }

    @Override
    public void bindView(ViewHolder holder, CollectStore item, int position, View convertView) {
        // Views are fetched from the holder by id on every bind, so each call writes this item's
        // logo and name over whatever the row showed before.
        ImageView iv = (ImageView) holder.findView(R.id.logoIv);
        TextView nameTv = (TextView) holder.findView(R.id.nameTv);
        TextView contentTv = (TextView) holder.findView(R.id.contentTv);

        ImageLoaderUtil.display(item.Logo, iv);
        nameTv.setText(item.StoreName);
    }
}
