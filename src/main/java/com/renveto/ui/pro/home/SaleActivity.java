/*
 * Lists promotion goods of one sale space, taken from the intent's id extra, in a pull-to-refresh
 * list. The list loads 20 per page, with is_promote sent as 1. Requests go through loadGoods to
 * SaleGoodsCallback, and refreshGoodsList binds PromoteGoodsAdapter on first use. onDestroy stops
 * the adapter's timers.
 */
package com.renveto.ui.pro.home;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

/**
 * 名柚特卖
 */
public class SaleActivity extends BaseActivity {

	PullToRefreshListView pullRefreshList;
	private PromoteGoodsAdapter goodsAdapter;
	EmptyLayout emptyLayout;
	int page = 1;
	ArrayList<Goods> goodsList = new ArrayList<Goods>();

	/**
	 * From the id extra in onCreate; it is null if the extra is absent, and is sent as space_id.
	 */
	private String spaceId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_sale);

		spaceId = getIntent().getStringExtra("id");
		initViews();
		// Runs after initViews because loadGoods uses emptyLayout.
		loadGoods(1, true);
	}

	private void initViews() {
		setTitleBar("返回", "名柚特卖");
		pullRefreshList = (PullToRefreshListView) findView(R.id.ptrLv);
		pullRefreshList.getRefreshableView().setDividerHeight(1);
		pullRefreshList.setMode(Mode.BOTH);
		pullRefreshList.setOnRefreshListener(new SaleRefreshListener(this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
				.setLoadingText("获取数据中...")
				.setEmptyText("暂无相关特卖")
				.setButtonVisible(false).showContent();
	}

	final void loadGoods(int page, boolean isRefresh) {
		this.page = page;
		// true shows the loading view over the list; false keeps the current rows visible for a
		// further page.
		if (isRefresh) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		params.put("is_promote", "1");
		params.put("space_id", spaceId);

		ApiService.getGoodsList(params, new SaleGoodsCallback(this, context, "List"));
	}

	/**
	 * The adapter is created once over goodsList; later calls only notify it.
	 */
	final void refreshGoodsList() {
		if (goodsAdapter == null) {
			goodsAdapter = new PromoteGoodsAdapter(context, goodsList);
			pullRefreshList.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}

		finishRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The rows' countdowns would keep updating the left list until their sales start or end.
		if (goodsAdapter != null) {
			// The null check covers an activity closed before the first response created the
			// adapter.
			goodsAdapter.cancelTimers();
		}
	}

	/**
	 * 完成刷新
	 */
	final void finishRefresh() {
		// Only a running pull refresh gets the delayed runnable; otherwise nothing is posted.
		if (pullRefreshList.isRefreshing()) {
			new Handler().postDelayed(new SaleActivityDelayedRefresh(this), 500);
		}
	}

}
