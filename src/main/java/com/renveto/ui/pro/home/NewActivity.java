/*
 * Shows newly listed goods in a pull-to-refresh grid, 20 per page, with is_new sent as 1. onCreate
 * requests page 1 at once, and NewGoodsCallback handles the response. refreshGoodsList binds the
 * grid adapter on first use, and finishRefresh ends a pull 500 ms later.
 */
package com.renveto.ui.pro.home;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

/**
 * 新品上市
 */
public class NewActivity extends BaseActivity {

	PullToRefreshGridView pullRefreshGrid;
	private GoodsAdapter goodsAdapter;
	EmptyLayout emptyLayout;
	/**
	 * Set by loadGoods before each request.
	 */
	int page = 1;
	ArrayList<Goods> goodsList = new ArrayList<Goods>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_new);

		initViews();
		// initViews must run first, because loadGoods uses emptyLayout.
		loadGoods(1, true);
	}

	private void initViews() {
		setTitleBar("返回", "柚品上市");
		pullRefreshGrid = (PullToRefreshGridView) findView(R.id.ptrGv);
		pullRefreshGrid.setMode(Mode.BOTH);
		pullRefreshGrid.setOnRefreshListener(new NewRefreshListener(this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
				.setLoadingText("获取数据中...")
				.setEmptyText("暂无特卖产品")
				.setButtonVisible(false).showContent();
	}

	/**
	 * isRefresh true replaces the grid with the loading view; false keeps the grid visible, as
	 * when a further page loads.
	 */
	final void loadGoods(int page, boolean isRefresh) {
		this.page = page;
		if (isRefresh) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		params.put("is_new", "1");
		ApiService.getGoodsList(params, new NewGoodsCallback(this, context, "List"));
	}

	/**
	 * The adapter is created once over goodsList; later calls only notify it, so the list must be
	 * changed in place.
	 */
	final void refreshGoodsList() {
		if (goodsAdapter == null) {
			goodsAdapter = new GoodsAdapter(context, goodsList);
			pullRefreshGrid.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}

		finishRefresh();
	}

	/**
	 * 完成刷新
	 */
	final void finishRefresh() {
		// Posts the delayed runnable only while a pull gesture is in progress.
		if (pullRefreshGrid.isRefreshing()) {
			new Handler().postDelayed(new NewActivityRefresher(this), 500);
		}
	}

}
