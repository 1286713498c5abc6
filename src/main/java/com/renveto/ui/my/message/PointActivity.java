/*
 * Shows the user's point balance and point history. On every resume the balance is read from the
 * login cookie data, and the history is reloaded from page 1, 20 entries per page, through
 * PointListCallback. The title bar's right text opens the points rules page, and tipTv opens the
 * points-for-coupons screen. Pull-down and pull-up go through PointRefreshListener and loadPage.
 */
package com.renveto.ui.my.message;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Point;
import com.renveto.storage.LoginState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class PointActivity extends BaseActivity {
	
	PullToRefreshListView listView;
	EmptyLayout emptyLayout;
	private TextView pointTv;
	private TextView tipTv;
	int page = 1;
	
	ArrayList<Point> items = new ArrayList<Point>();
	private PointAdapter adapter;
	
	void loadPage(int page, boolean showLoading) {
		this.page = page;
		if (showLoading)
			emptyLayout.showLoading();
		else 
			emptyLayout.showContent();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		ApiService.getMyPoints(params,
				new PointListCallback(this, context));
	}


	private void initView() {
				setTitleBar("返回", "我的积分");
		// The right text of the title bar opens the points rules page in a web view.
		titleBar.setRightText("积分说明").setOnClickListener(new PointRuleClickListener(this));
		
		pointTv = (TextView) findView(R.id.pointTv);
		
		tipTv = (TextView) findView(R.id.tipTv);
		tipTv.setOnClickListener(new PointToCouponClickListener(this));
		
		listView = (PullToRefreshListView) findView(R.id.ptrLv);
		listView.getRefreshableView().setDividerHeight(0);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PointRefreshListener(this));
		
		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout
		.setEmptyIcon(R.drawable.empty_icon_collect)
		.setLoadingText("获取数据中...").setEmptyText("暂无积分记录")
		.setRetryEnabled(false).showContent();
	}
	
	final void updateAdapter() {
		// The first reply creates the adapter and binds it to the list; later replies only notify
		// it of changes.
		if (adapter == null) {
			adapter = new PointAdapter(context, items);
			listView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();
		stopRefreshing();
	}
	
	final void stopRefreshing() {
		if (listView.isRefreshing()) {
			// Ends the pull animation through PointRefreshRunnable after 500 ms, and only while a
			// pull is in progress.
			new Handler().postDelayed(new PointRefreshRunnable(this), 500);
		}
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_point);
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The full loading view is used only while the list is empty. When the user returns to
		// this screen, it refreshes in place and the old rows stay visible.
		loadPage(1, items.size()==0);
		// The balance is read again on each resume, so it shows the new value after an exchange on
		// the coupon screen.
		pointTv.setText(LoginState.getCookieData().payPoint);
	}

}
