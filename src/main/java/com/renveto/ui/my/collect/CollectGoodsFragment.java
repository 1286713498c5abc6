/*
 * Shows the user's collected goods in a pull-to-refresh list, loaded 20 per page, with entries
 * that can be removed. loadGoods records the page and sends the request.
 * CollectGoodsResponseCallback then fills the shared goods list and calls refreshAdapter, which
 * ends any pull indicator. The listeners created in initViews all call back into this fragment.
 * initViews must run before the first load, since loading writes to emptyLayout.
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
import com.renveto.bean.CollectGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class CollectGoodsFragment extends BaseFragment {
    PullToRefreshListView listView;
    private CollectGoodsAdapter adapter;
    EmptyLayout emptyLayout;
    /**
     * Page last requested, from 1 upward. Pull-up increments it, the response callback reads it to
     * choose between replace and append, and a failed later page steps it back.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter, the click listeners and the callbacks; list row
     * positions are one higher than indexes here.
     */
    ArrayList<CollectGoods> goods = new ArrayList<>();

    private void initViews() {
        listView = (PullToRefreshListView) findView(R.id.ptrLv);
        // BOTH allows pull-down to reload page 1 and pull-up to fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setDividerHeight(1);
        listView.setOnRefreshListener(new CollectGoodsRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new CollectGoodsItemClickListener(this));
        listView.getRefreshableView().setOnItemLongClickListener(new CollectGoodsLongClickListener(this));
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.setEmptyIcon(R.drawable.mine_no_order_shoucang).setEmptyText("您还没有收藏记录").showContent();
    }

    final void refreshAdapter() {
        // The adapter is built on the first result and reused, so later pages only need a change
        // notice.
        if (adapter == null) {
            adapter = new CollectGoodsAdapter(getActivity(), goods);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        finishRefresh();
    }

    final void finishRefresh() {
        // Only a pull gesture leaves the list refreshing, so the first load, which shows the
        // loading indicator, posts nothing. The indicator is closed 500 ms later.
        if (listView.isRefreshing()) {
            new Handler().postDelayed(new CollectGoodsStopRefreshRunnable(this), 500);
        }
    }

    void deleteGoods(int position) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goods.get(position).GoodsId);
        params.put("is_delete", "1");
        ApiService.collectItem(params, new CollectGoodsDeleteCallback(this, getActivity(), position));
    }

    void loadGoods(final int page, boolean showIndicator) {
        this.page = page;
        if (showIndicator) {
            emptyLayout.showLoading();
        } else {
            emptyLayout.showContent();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pagesize", "20");
        ApiService.getMyGoods(params, new CollectGoodsResponseCallback(this, getActivity(), "List"));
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
        loadGoods(1, true);
    }
}
