/*
 * Keyword search screen. The search button and the keyboard search action store the trimmed
 * keyword and call requestPage, which reaches the private loadPage. SearchResponseHandler fills
 * goods and calls updateAdapter, then finishRefreshing. keyword, page, goods, listView and
 * emptyLayout are package-visible so the listener and handler classes can share them with the
 * activity.
 */
package com.renveto.ui.pro.home;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.StringUtils;
import x.jseven.view.EmptyLayout;

public class SearchListActivity extends BaseActivity {

    EditText searchEditText;

    PullToRefreshListView listView;
    EmptyLayout emptyLayout;
    private GoodsListAdapter adapter;

    private TextView titleLeftView;
    private TextView titleRightView;

    /**
     * Set by the search listeners before each load; loadPage refuses to run while it is empty.
     */
    String keyword;

    /**
     * Read by SearchResponseHandler to choose between replacing and appending results.
     */
    int page = 1;
    ArrayList<Goods> goods = new ArrayList<Goods>();


    /**
     * 刷新
     */
    private void loadPage(int page, boolean init) {
        // An empty keyword shows a toast and sends no request, leaving page unchanged.
        if (StringUtils.isEmpty(keyword)) {
            showToast("关键字不能为空");
            return;
        }

        // Stored before the request so the response handler sees the page it belongs to.
        this.page = page;
        if (init) {
            // A new search shows the loading view; later loads keep the current content visible.
            emptyLayout.showLoading();
        } else {
            emptyLayout.showContent();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", this.page + "");
        // Asks for up to 10000 items in a single page.
        params.put("pagesize", "10000");
        params.put("keyword", keyword);
        params.put("sort", "30");

        // The handler is given "List" as the key for the result array.
        ApiService.getGoodsList(params, new SearchResponseHandler(this, context, "List"));
    }

    /**
     * 供监听器加载指定页
     */
    static void requestPage(SearchListActivity activity, int page, boolean init) {
        activity.loadPage(page, init);
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        titleLeftView = (TextView) findView(R.id.titleLeftTv);
        titleRightView = (TextView) findView(R.id.titleRightTv);
        searchEditText = (EditText) findView(R.id.searchEt);
        titleLeftView.setOnClickListener(new SearchBackClickListener(this));
        titleRightView.setOnClickListener(new SearchButtonClickListener(this));
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));


        listView = (PullToRefreshListView) findView(R.id.ptrLv);
        listView.getRefreshableView().setDividerHeight(1);
        // With pulling disabled, loads are started from the search box rather than by gestures.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new SearchRefreshListener(this));

        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        // The screen starts on the content view, because no search runs until a keyword is
        // entered.
        emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...")
                .setEmptyText("暂无相关产品").setButtonVisible(false).showContent();

    }

    /**
     * 更新或者初始化列表
     */
    final void updateAdapter() {
        // The adapter is created on the first result and bound to the same goods list, so later
        // calls only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = new GoodsListAdapter(context, goods);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        finishRefreshing();
    }

    final void finishRefreshing() {
        // The completion is posted 500 ms later on the current thread's looper, and only while a
        // pull refresh is active.
        if (listView.isRefreshing()) {
            new Handler().postDelayed(new SearchDelayedRefresh(this), 500);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_search);
        // Unlike the other list screens, nothing is loaded on create; the first request waits for
        // a keyword.
        initViews();
    }
}
