/*
 * Lists countries for the overseas flash-sale section in a pull-to-refresh list. onCreate sets up
 * the views and sends one country request, whose response goes to GlobalIndexLoadCallback along
 * with this activity. refreshList then binds or notifies the adapter and ends any pull in progress
 * after a short delay.
 */
package com.renveto.ui.pro.home;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Country;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

/**
 * 海外闪购-国家列表
 */
public class GlobalIndexActivity extends BaseActivity {

	PullToRefreshListView pullRefreshList;
	private CountryAdapter adapter;
	EmptyLayout emptyLayout;
	/**
	 * The adapter keeps this list, so it must be updated in place.
	 */
	ArrayList<Country> countries = new ArrayList<Country>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_sale_index);

		// initViews must come first, because the list and empty layout are found there.
		initViews();
		loadCountries();
	}

	private void initViews() {
		setTitleBar("返回", "海外闪购");
		pullRefreshList = (PullToRefreshListView) findView(R.id.ptrLv);
		pullRefreshList.getRefreshableView().setDividerHeight(DensityUtils.dp2px(context, 5));
		// Pull-down only: the country list comes in one piece, with no paging.
		pullRefreshList.setMode(Mode.PULL_FROM_START);
		pullRefreshList.setOnRefreshListener(new GlobalIndexRefreshListener(this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
				.setLoadingText("获取数据中...")
				.setEmptyText("暂无全球柚品")
				.setButtonVisible(false).showContent();
	}

	/**
	 * No parameters are sent, so each call asks for the same full list.
	 */
	final void loadCountries() {
		Map<String, String> params = new HashMap<String, String>();
		ApiService.getCountries(params, new GlobalIndexLoadCallback(this, context));
	}

	final void refreshList() {
		// The adapter is created once; later calls only notify it of changes to countries.
		if (adapter == null) {
			adapter = new CountryAdapter(context, countries);
			pullRefreshList.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		finishRefresh();
	}

	/**
	 * 完成刷新
	 */
	final void finishRefresh() {
		// Posts the runnable 500 ms later, and only while a pull refresh is active.
		if (pullRefreshList.isRefreshing()) {
			new Handler().postDelayed(new GlobalIndexRefreshRunnable(this), 500);
		}
	}
}
