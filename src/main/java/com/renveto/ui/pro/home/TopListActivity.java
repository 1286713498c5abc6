/*
 * Popular goods screen. It requests a single list of 20 goods with sort "30" and shows it with
 * TopGoodsAdapter. Pull down reloads through TopListRefreshListener, which calls requestPage.
 * TopListLoadCallback receives the response. page and goods are package-visible for the listener
 * and callback, and loading starts as soon as the screen is created.
 */
package com.renveto.ui.pro.home;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class TopListActivity extends BaseActivity {

    PullToRefreshListView listView;
    EmptyLayout emptyLayout;
    private TopGoodsAdapter adapter;

    int page = 1;

    ArrayList<Goods> goods = new ArrayList<Goods>();

    /**
     * 刷新
     */
    private void loadPage(int page, boolean init) {
        // The page argument is only stored here; the request below does not use it.
        this.page = page;
        if (init) {
            emptyLayout.showLoading();
        } else {
            // Refreshes keep current content visible instead of switching to the loading view.
            emptyLayout.showContent();
        }
        Map<String, String> params = new HashMap<String, String>();

        // The request always asks for page 1 with 20 items, whatever page was passed in.
        params.put("page", 1 + "");
        params.put("pagesize", 20 + "");
        params.put("sort", "30");

        ApiService.getGoodsList(params, new TopListLoadCallback(this, context, "List"));
    }

    /**
     * 供监听器加载指定页
     */
    static void requestPage(TopListActivity activity, int page, boolean init) {
        activity.loadPage(page, init);
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        setTitleBar("返回", "柚人气");

        listView = (PullToRefreshListView) findView(R.id.ptrLv);
        listView.getRefreshableView().setDividerHeight(1);
        // PULL_FROM_START allows only pull-down refresh; there is no pull-up paging.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new TopListRefreshListener(this));

        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        // The screen starts on the content view until the first load switches it to loading.
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...")
                .setEmptyText("暂无相关产品").setButtonVisible(false).showContent();

    }

    /**
     * 更新或者初始化列表
     */
    final void updateAdapter() {
        // The adapter is made lazily and tied to goods so later updates only notify it.
        if (adapter == null) {
            adapter = new TopGoodsAdapter(context, goods);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        finishRefreshing();
    }

    final void finishRefreshing() {
        // The completion is delayed 500 ms and skipped when no pull refresh is active.
        if (listView.isRefreshing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_top);
        initViews();
        // Views are set up first because loadPage switches emptyLayout to loading.
        loadPage(1, true);
    }
}
