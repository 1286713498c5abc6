/*
 * Tasting goods screen. It loads 20 items per page filtered by is_tasting and a category id. Pull
 * down reloads page 1 and pull up loads the next page through TastingRefreshListener, which calls
 * requestPage. TastingLoadCallback receives each response. page and goods are package-visible
 * state shared with the listener and the callback. The first page loads with the loading view as
 * soon as the screen is created.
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

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

public class TastingActivity extends BaseActivity {


    /**
     * Sent unchanged as cat_id with every request.
     */
    private String categoryId = "";

    PullToRefreshListView listView;
    EmptyLayout emptyLayout;
    private GlobalSortAdapter adapter;

    int page = 1;

    ArrayList<Goods> goods = new ArrayList<Goods>();

    /**
     * 刷新
     */
    private void loadPage(int page, boolean init) {
        // Recorded before the request so the pull-up handler can increment from it.
        this.page = page;
        if (init) {
            // Only the first load shows the loading view; refreshes keep content visible.
            emptyLayout.showLoading();
        } else {
            emptyLayout.showContent();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", this.page + "");
        params.put("pagesize", "20");
        params.put("cat_id", categoryId);
        // is_tasting "1" narrows the goods list to tasting items.
        params.put("is_tasting", "1");

        ApiService.getGoodsList(params, new TastingLoadCallback(this, context, "List"));
    }

    /**
     * 供监听器加载指定页
     */
    static void requestPage(TastingActivity activity, int page, boolean init) {
        activity.loadPage(page, init);
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        setTitleBar("返回", "品鉴中心");

        listView = (PullToRefreshListView) findView(R.id.ptrLv);
        // A 10 dp divider converted to pixels for the current screen density.
        int dp10 = DensityUtils.dp2px(context, 10.0F);
        listView.getRefreshableView().setDividerHeight(dp10);
        // BOTH enables pull-down refresh and pull-up paging.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new TastingRefreshListener(this));

        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取商品...")
                .setEmptyText("暂无符合条件的商品").setButtonVisible(false).showContent();

    }

    /**
     * 更新或者初始化列表
     */
    final void updateAdapter() {
        // Created once on the first result and bound to goods; later calls only notify it of
        // changes.
        if (adapter == null) {
            adapter = new GlobalSortAdapter(context, goods);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        finishRefreshing();
    }

    final void finishRefreshing() {
        if (listView.isRefreshing()) {
            // Completes the refresh 500 ms later, and only if a pull refresh is running.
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
        setContentView(R.layout.activity_pro_tasting);
        initViews();
        // Views must exist before loading, because loadPage uses emptyLayout.
        loadPage(1, true);
    }
}
