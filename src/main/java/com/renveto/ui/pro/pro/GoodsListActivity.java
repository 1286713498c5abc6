/*
 * Shows a category's goods 20 per page in a pull-to-refresh list. onCreate reads catId, builds the
 * list and requests page 1 behind the loading view. Pull gestures go through GoodsListPullListener
 * and each reply through GoodsListCallback. updateList binds goodsList to the adapter and then
 * ends any pull gesture still shown as refreshing.
 */
package com.renveto.ui.pro.pro;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Goods;
import com.renveto.ui.pro.home.PlainGoodsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class GoodsListActivity extends BaseActivity {

	PullToRefreshListView refreshListView;
	private ListView listView;
	private PlainGoodsAdapter adapter;
	private String catId;
	EmptyLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_goodslist);
		catId = getIntent().getStringExtra("catId");

		initView();
		loadData(1, true);
	}

	private void initView() {
		setTitleBar("返回", "产品列表");
		refreshListView = (PullToRefreshListView) findView(R.id.ptrLv);
		// BOTH turns on both the pull-down and the pull-up gesture for the list.
		refreshListView.setMode(Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		listView.setDividerHeight(1);
		registerForContextMenu(listView);

		refreshListView.setOnRefreshListener(new GoodsListPullListener(this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...").setEmptyText("无符合条件的商品").setButtonVisible(false).showContent();

	}

	/**
	 * Does nothing unless a pull gesture is still refreshing; otherwise posts
	 * GoodsListRefreshDoneTask 300 ms later on this thread's looper.
	 */
	final void onRefreshComplete() {
		if (refreshListView != null && refreshListView.isRefreshing())
			new Handler().postDelayed(new GoodsListRefreshDoneTask(this), 300L);
	}

	/**
	 * Page last requested, starting at 1; loadData overwrites it, and package visibility lets
	 * classes in this package read and change it.
	 */
	int page = 1;

	protected void loadData(final int page, boolean showDialog) {
		this.page = page;
		// showDialog true swaps in the loading view; false shows the content instead, so rows
		// already loaded stay visible while the request runs.
		if (showDialog)
			emptyLayout.showLoading();
		else
			emptyLayout.showContent();
		Map<String, String> map = new HashMap<String, String>();
		map.put("pagesize", "20");
		map.put("page", page + "");
		map.put("cat_id", catId);

		ApiService.getGoodsList(map, new GoodsListCallback(this, context, "List"));
	}

	ArrayList<Goods> goodsList = new ArrayList<Goods>();

	protected void updateList() {
		// The adapter is built on the first call and only notified on later ones; after that, any
		// pull gesture still refreshing is ended.
		if (adapter == null) {
			adapter = new PlainGoodsAdapter(context, goodsList);
			listView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();

		onRefreshComplete();
	}

}
