/*
 * Shows the user's collected stores in a pull-to-refresh list, 20 per page, with removal on long
 * press. loadStores records the page and sends the request. CollectStoreResponseCallback fills the
 * shared stores list and calls refreshAdapter, and the listeners set up in initViews call back
 * here. The collected-goods layout is reused, so it must keep the ptrLv and emptyLayout ids.
 * initViews has to run before loadStores, which writes to emptyLayout.
 */
package com.renveto.ui.my.collect;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseFragment;
import com.renveto.bean.CollectStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class CollectStoreFragment extends BaseFragment {
    PullToRefreshListView listView;
    private CollectStoreAdapter adapter;
    EmptyLayout emptyLayout;
    /**
     * Page last requested, from 1. Pull-up advances it, and the response callback reads it to
     * replace or append, and steps it back after a failed later page.
     */
    int page = 1;
    /**
     * Shared with the adapter, the click listeners and the callbacks; row positions in the list
     * are one above indexes here.
     */
    ArrayList<CollectStore> stores = new ArrayList<>();

    private void initViews() {
        listView = (PullToRefreshListView) findView(R.id.ptrLv);
        // BOTH gives pull-down for a reload from page 1 and pull-up for the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDividerHeight(1);

        // 设置刷新监听器
        listView.setOnRefreshListener(new CollectStoreRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new CollectStoreItemClickListener(this));
        listView.getRefreshableView().setOnItemLongClickListener(new CollectStoreLongClickListener(this));
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.setEmptyIcon(R.drawable.mine_no_order_shoucang).setEmptyText("您还没有收藏记录").showContent();
    }

    final void refreshAdapter() {
        // Built once on the first result and then only notified, so appended pages keep the same
        // adapter.
        if (adapter == null) {
            adapter = new CollectStoreAdapter(getActivity(), stores);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        finishRefresh();
    }

    final void finishRefresh() {
        // Nothing is posted unless a pull gesture is active. The indicator stays 500 ms before
        // CollectStoreStopRefreshRunnable closes it.
        if (listView.isRefreshing()) {
            new Handler().postDelayed(new CollectStoreStopRefreshRunnable(this), 500);
        }
    }

    void deleteStore(int position) {
        Map<String, String> params = new HashMap<>();
        // The id is read at the given index now, and the same index is removed locally once the
        // server confirms.
        params.put("store_id", stores.get(position).StoreId);
        params.put("is_delete", "1");
        ApiService.collectItem(params, new CancelCollectCallback(this, getActivity(), position));
    }

    void loadStores(final int page, boolean showIndicator) {
        this.page = page;
        if (showIndicator) {
            emptyLayout.showLoading();
        } else {
            emptyLayout.showContent();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pagesize", "20");
        ApiService.getMyStore(params, new CollectStoreResponseCallback(this, getActivity(), "List"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_collect_goods, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadStores(1, true);
    }
}
