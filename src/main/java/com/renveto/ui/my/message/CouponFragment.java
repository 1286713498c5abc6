/*
 * Shows one tab's coupon list with pull-down refresh and pull-up paging. The tab index comes from
 * the fragment arguments and chooses the type sent to the server. page and coupons are
 * package-visible so that CouponCallback and CouponRefreshListener can read and change them. The
 * callback fills coupons, then updateList binds or refreshes an adapter over that same list.
 */
package com.renveto.ui.my.message;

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
import com.renveto.bean.Coupon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

public class CouponFragment extends BaseFragment {

	private CouponAdapter adapter;
	PullToRefreshListView listView;
	EmptyLayout emptyLayout;

	/**
	 * The current page. loadPage sets it before each request, and the callback winds it back when
	 * a later page fails.
	 */
	int page = 1;
	ArrayList<Coupon> coupons = new ArrayList<Coupon>();

	private int type;

	private void initViews() {
		listView = (PullToRefreshListView) findView(R.id.ptrLv);
		this.listView.getRefreshableView().setDividerHeight(DensityUtils
				.dp2px(getActivity(), 10.0F));
		// BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
		this.listView.setMode(PullToRefreshBase.Mode.BOTH);
		this.listView.setOnRefreshListener(new CouponRefreshListener(this));
		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...")
				.setEmptyText("暂无相关记录").setRetryEnabled(false).showContent();
	}

	final void updateList() {
		// The adapter is created once, on the first result, over the shared coupons list, so later
		// results only need notifyDataSetChanged.
		if (adapter == null) {
			adapter = new CouponAdapter(getActivity(), coupons);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		finishRefresh();
	}

	final void finishRefresh() {
		if (listView.isRefreshing()) {
			// Stopped after a 500 ms delay and only when isRefreshing() is true, so this is safe to call
			// after every result.
			new Handler().postDelayed(new CouponRefreshRunnable(this), 500L);
		}
	}

	void loadPage(int page, boolean showLoading) {
		this.page = page;
		// Only the first load shows the loading view; refresh pulls show the content so the
		// existing rows stay visible.
		if (showLoading) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		params.put("pagesize", "20");
		// Tab 0 sends type "4"; any other tab sends its own index, so tab 2 sends "2".
		params.put("type", type == 0 ? "4" : type + "");
		ApiService.getMyCouponList(params, new CouponCallback(this, getActivity()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The arguments must be set before this runs; type defaults to 0 when the key is missing.
		type = getArguments().getInt("type", 0);

		return inflater.inflate(R.layout.activity_my_coupon_list, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		// Views are set up before the first load because loadPage uses emptyLayout and the
		// callback uses listView.
		loadPage(1, true);
	}
}
