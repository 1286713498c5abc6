/*
 * Shows the goods of one country, 20 per page, in a pull-to-refresh list. The country id and name
 * come from the launching intent's id and name extras. loadGoods sends the request and
 * GlobalListLoadCallback handles it. refreshGoodsList binds or notifies the adapter, and
 * finishRefresh ends a pull after a short delay.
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

import x.jseven.util.StringUtils;
import x.jseven.view.EmptyLayout;

/**
 * 全球柚品-国家商品列表
 */
public class GlobalListActivity extends BaseActivity {

	/**
	 * Set in onCreate from the id extra; getStringExtra gives null when the extra is absent, and
	 * that null is then put as country_id.
	 */
	private String countryId = "";
	private String countryName = "";
	private String defaultTitle = "";

	PullToRefreshListView pullRefreshList;
	private PlainGoodsAdapter goodsAdapter;
	EmptyLayout emptyLayout;
	int page = 1;
	ArrayList<Goods> goodsList = new ArrayList<Goods>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_sort_global_list);

		countryId = getIntent().getStringExtra("id");
		countryName = getIntent().getStringExtra("name");

		initViews();
		// Called after initViews because loadGoods uses emptyLayout.
		loadGoods(1, true);
	}

	private void initViews() {
		// An empty or missing name falls back to the title 全球柚品.
		setTitleBar("返回", StringUtils.isNotEmpty(countryName) ? countryName : "全球柚品");
		pullRefreshList = (PullToRefreshListView) findView(R.id.ptrLv);
		pullRefreshList.getRefreshableView().setDividerHeight(1);
		// BOTH: pull down reloads, and pull up asks for a further page.
		pullRefreshList.setMode(Mode.BOTH);
		pullRefreshList.setOnRefreshListener(new GlobalListRefreshListener(this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.contentView.setBackgroundColor(getResources().getColor(R.color.bg_white));
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
				.setLoadingText("获取商品...")
				.setEmptyText("暂无符合条件的商品")
				.setButtonVisible(false).showContent();
	}

	final void loadGoods(int page, boolean isRefresh) {
		// The page is stored before the request goes out, so the field holds the most recently
		// requested page until a later page fails and the callback steps it back.
		this.page = page;
		// true replaces the list with the loading view; false leaves the current rows shown while
		// a further page loads.
		if (isRefresh) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		params.put("country_id", countryId);
		params.put("is_qqg", "1");

		ApiService.getGoodsList(params, new GlobalListLoadCallback(this, context, "List"));
	}

	/**
	 * Creates the adapter on first use; later calls only notify it, so goodsList must be changed
	 * in place.
	 */
	final void refreshGoodsList() {
		if (goodsAdapter == null) {
			goodsAdapter = new PlainGoodsAdapter(context, goodsList);
			pullRefreshList.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}

		finishRefresh();
	}

	/**
	 * 完成刷新
	 */
	final void finishRefresh() {
		// Nothing is posted when no pull gesture is running.
		if (pullRefreshList.isRefreshing()) {
			new Handler().postDelayed(new GlobalListRefreshRunnable(this), 500);
		}
	}

}
