/*
 * Lists the user's orders for one of six tabs chosen by subType, loading 20 rows per page from the
 * server into a pull-to-refresh list. loadOrders records the page and sends the request.
 * OrderListCallback then fills the shared orders list and calls updateList, while
 * PullRefreshListener starts page-1 reloads and next-page loads. The public static flags
 * needRefresh and pendingTabSwitch are read in onResume to reload the list, optionally moving to
 * the awaiting-shipment tab first.
 */
package com.renveto.ui.my.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Order;
import com.renveto.ui.cart.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.util.DialogUtils;
import x.jseven.view.EmptyLayout;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {
	PullToRefreshListView listView;
	/**
	 * Holds the 1-based current page. loadOrders sets it before each request, and
	 * OrderListCallback lowers it when a later page fails.
	 */
	int page = 1;
	ArrayList<Order> orders = new ArrayList<Order>();
	private OrderAdapter adapter;

	EmptyLayout emptyLayout;

	// 返回本页时是否需要重新加载
	public static boolean needRefresh = false;

	/**
	 * With emptyHint true (first load, after cancel or confirm, on resume) the loading view covers
	 * the list. With false (pull gestures) the list stays visible.
	 */
	void loadOrders(int page, boolean emptyHint) {
		// Stored before the request so the callback can tell page 1, which replaces rows, from
		// later pages, which append.
		this.page = page;
		if (emptyHint) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		// subType filters on the server and also indexes tabTitles and emptyIcons, so it must stay
		// within 0–5.
		params.put("sub_type", subType + "");
		ApiService.getOrderList(params, new OrderListCallback(this, context, "List"));
	}

	public int subType = 0;// 0-我的订单，1-待付款，2-待发货，3-待收货，4-待评价，5-退换货

	/**
	 * 我的订单
	 * 
	 * @param context
	 * @param subType
	 *            0-我的订单，1-待付款，2-待发货，3-待收货，4-待评价，5-退换货
	 */
	public static void launch(Context context, int subType) {
		Intent intent = new Intent(context, OrderActivity.class);
		intent.putExtra("type", subType);
		context.startActivity(intent);
	}

	/**
	 * Must run after subType is read in onCreate, because tabTitles and emptyIcons are indexed by
	 * it.
	 */
	private void initViews() {
		setTitleBar("返回", tabTitles[subType]);

		listView = (PullToRefreshListView) findView(R.id.ptrLv);
		listView.getRefreshableView().setDividerHeight(DensityUtils.dp2px(context, 10.0F));
		// BOTH enables pulling down to reload and pulling up to fetch the next page.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullRefreshListener(OrderActivity.this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(emptyIcons[subType]).setLoadingText("获取数据中...").setEmptyText("暂无订单记录")
				.setButtonVisible(false).showContent();
	}

	/**
	 * The first call wraps the shared orders list, which the callback edits in place. Later calls
	 * therefore only need notifyDataSetChanged.
	 */
	final void updateList() {
		if (adapter == null) {
			adapter = new OrderAdapter(this, orders);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		scheduleRefreshComplete();
	}

	/**
	 * Posts DelayedRefreshTask after 500 ms, only when listView.isRefreshing() is true. It is called both
	 * from updateList and from the list callback's onFinish.
	 */
	final void scheduleRefreshComplete() {
		if (listView.isRefreshing()) {
			new Handler().postDelayed(new DelayedRefreshTask(this), 500);
		}
	}

	/**
	 * 取消订单按钮点击事件
	 */
	public void cancelOrder(Order order, int position) {
		// Only OrderId is sent. The row is refreshed by the page-1 reload in CancelOrderCallback,
		// not by editing orders at position.
		DialogUtils.showProgressDialog(context, "取消中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", order.OrderId);

		ApiService.cancelOrder(params, new CancelOrderCallback(OrderActivity.this, context));
	}

	/**
	 * 确定收货
	 */
	public void confirmReceipt(Order order, int position) {
		DialogUtils.showProgressDialog(context, "确定中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("order_id", order.OrderId);

		ApiService.confirmOrderReceived(params, new ConfirmReceiptCallback(OrderActivity.this, context));
	}

	public void payOrder(Order order, int position) {
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("order", order);
		startActivity(intent);
	}

	private String[] tabTitles = new String[] { "我的订单", "待付款", "待发货", "待收货", "待评价", "退换货" };
	private int[] emptyIcons = new int[] { R.drawable.empty_icon_order, R.drawable.mine_no_order_daifukuan,
			R.drawable.mine_no_order_daifahuo, R.drawable.mine_no_order_daishouhuo, R.drawable.mine_no_order_daipingjia,
			R.drawable.mine_no_order_tuihuanhuo };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);

		// Falls back to 0, the all-orders tab, when the launching intent has no "type" extra.
		subType = getIntent().getIntExtra("type", 0);
		initViews();

		loadOrders(1, true);
	}

	// 刷新时切换到待发货标签的标志
	public static boolean pendingTabSwitch = false;

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			// Both flags are cleared before reloading, so each setting causes exactly one reload.
			needRefresh = false;
			if (pendingTabSwitch) {
				pendingTabSwitch = false;
				// Index 2 selects the awaiting-shipment tab. It is used both for the title here
				// and for the sub_type that loadOrders sends.
				subType = 2;
				setTitleBar("返回", tabTitles[subType]);
			}
			loadOrders(1, true);
		}
	}

}
