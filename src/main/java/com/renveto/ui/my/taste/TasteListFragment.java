/*
 * One paged list of the user's tasting applications, filtered by the fragment's "type" argument.
 * onActivityCreated builds the views and loads page 1. TasteRefreshListener then reloads page 1 on
 * pull-down and asks for page + 1 on pull-up. TasteListCallback fills tastings, calls updateList
 * and calls stopRefresh when the request finishes. The page field holds the last requested page
 * and is shared with both helpers, and the callback decrements it when a later page fails.
 */
package com.renveto.ui.my.taste;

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
import com.renveto.bean.Tasting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

public class TasteListFragment extends BaseFragment {

	/**
	 * Starts at 1 and is overwritten by each loadPage call. It is incremented directly by
	 * TasteRefreshListener and decremented by TasteListCallback.
	 */
	int page = 1;
	PullToRefreshListView listView;
	/**
	 * The adapter is built over this exact list, so loads must change it in place rather than
	 * replace it.
	 */
	ArrayList<Tasting> tastings = new ArrayList<Tasting>();
	private TastingAdapter adapter;
	EmptyLayout emptyLayout;
	private int tasteType;

	private void initViews() {
		listView = (PullToRefreshListView) findView(R.id.ptrLv);
		listView.getRefreshableView().setDividerHeight(DensityUtils.dp2px(getActivity(), 10.0F));
		
		// BOTH enables the pull-down handler (reload) and the pull-up handler (next page).
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new TasteRefreshListener(this));
		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...").setEmptyText("暂无相关数据").setRetryEnabled(false).showContent();
	}
	
	/**
	 * The adapter is created on the first result and only notified on later results.
	 */
	final void updateList() {
		if (adapter == null) {
			adapter = new TastingAdapter(getActivity(),tastings);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		stopRefresh();
	}

	final void stopRefresh() {
		// Posts RefreshCompleteTask 500 ms later, and only when listView.isRefreshing() returns true.
		if (listView.isRefreshing()) {
			// The refresh header is only closed when a refresh is in progress, so calls after
			// loads started without a pull post nothing.
			new Handler().postDelayed(new RefreshCompleteTask(this), 500);
		}
	}
	
	void loadPage(int page, boolean loading) {
		this.page = page;
		// loading=true shows the full loading state and is used for the first load. Pulls pass
		// false and keep the current content visible.
		if (loading) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		// Pager positions 0, 1 and 2 become search values 1, 2 and 3.
		params.put("search",(tasteType+1)+"");
		ApiService.getMyTasting(params, new TasteListCallback(this,getActivity(),"List"));
	}

	@Override
	public void onShow() {
		super.onShow();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() must be non-null. TastePagerAdapter always supplies a "type" argument,
		// and 0 is the default when the key is missing.
		tasteType=getArguments().getInt("type",0);
		return inflater.inflate(R.layout.activity_my_taste, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		loadPage(1, true);
	}
	
}
