/*
 * Opens the shop detail screen for a tapped row of the collected-stores list, using that entry's
 * store id.
 */
package com.renveto.ui.my.collect;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.CollectStore;
import com.renveto.ui.pro.shop.ShopDetailActivity2;

class CollectStoreItemClickListener implements AdapterView.OnItemClickListener {
    final CollectStoreFragment fragment;

    CollectStoreItemClickListener(CollectStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows count one ahead of stores indexes, so row 1 opens stores.get(0).
        CollectStore collectStore = fragment.stores.get(position - 1);
        ShopDetailActivity2.start(fragment.getActivity(), collectStore.StoreId);
    }
}
