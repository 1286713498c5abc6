/*
 * Lets the user exchange points for coupons. onCreate reads the "point" extra, sets up a list that
 * only supports pull-down, and loads the list of coupons on offer; CouponListCallback fills items
 * and refreshes the list. Item taps go to Point2CouponItemClickListener. exchangeCoupon sends the
 * bind request, and Point2CouponCallback handles its reply.
 */
package com.renveto.ui.my.message;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Coupon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

public class Point2CouponActivity extends BaseActivity {
	
	PullToRefreshListView listView;
	EmptyLayout emptyLayout;
	int page = 1;
	private String point;
	
	ArrayList<Coupon> items = new ArrayList<Coupon>();
	private PointCouponAdapter adapter;
	
	void loadPage(int page, boolean showLoading) {
		this.page = page;
		if (showLoading)
			emptyLayout.showLoading();
		else 
			emptyLayout.showContent();
		Map<String, String> params = new HashMap<String, String>();
		// The page argument is only stored for CouponListCallback, which uses it to decide whether
		// to clear items. The request itself always asks for page 1 with a size of 1000, so the
		// whole list arrives in one reply.
		params.put("page", "1");
		params.put("pagesize", "1000");
		ApiService.getCouponList(params, new CouponListCallback(this, context));
	}


	private void initView() {
				setTitleBar("返回", "积分兑换优惠券");
		
		listView = (PullToRefreshListView) findView(R.id.ptrLv);
		listView.getRefreshableView().setDividerHeight(DensityUtils.dp2px(context, 10));
		// Only pull-down refresh is enabled; there is no pull-up load-more on this screen.
		listView.setMode(Mode.PULL_FROM_START);
		listView.setOnRefreshListener(new Point2CouponRefreshListener(this));
		listView.getRefreshableView().setOnItemClickListener(new Point2CouponItemClickListener(this));
		
		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout
		.setEmptyIcon(R.drawable.empty_icon_collect)
		.setLoadingText("获取数据中...").setEmptyText("暂无优惠券记录")
		.setRetryEnabled(false).showContent();
	}
	
	final void updateAdapter() {
		if (adapter == null) {
			adapter = new PointCouponAdapter(context, items);
			listView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();
		stopRefreshing();
	}
	
	final void stopRefreshing() {
		if (listView.isRefreshing()) {
			// StopRefreshTask ends the pull animation 500 ms later, and only when a pull is
			// active.
			new Handler().postDelayed(new StopRefreshTask(this), 500);
		}
	}

	
	/**
	 * couponId picks the coupon to bind. excPoint is handed to the reply handler unchanged.
	 */
	public void exchangeCoupon(String couponId, final String excPoint) {
		Map<String, String> params = new HashMap<String, String>();
		// The server expects the coupon id under the key "cponid".
		params.put("cponid", couponId);
		ApiService.bindCoupon(params, new Point2CouponCallback(this, context, excPoint));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_coupon);
		point = getIntent().getStringExtra("point");
		initView();
		loadPage(1, true);
	}

}
