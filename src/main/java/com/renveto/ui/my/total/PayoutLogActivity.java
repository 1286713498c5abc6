/*
 * Shows a paged, pull-to-refresh list of withdrawal records. loadPage records the requested page,
 * switches the empty layout to loading or content, and asks ApiService.getMyPoints for twenty rows
 * handled by PayoutLogCallback; onCreate starts with page 1 and the full loading view. refreshList
 * ends any running pull-to-refresh through completeRefresh.
 */
package com.renveto.ui.my.total;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

/**
 * 提现记录
 */
public class PayoutLogActivity extends BaseActivity {

	PullToRefreshListView listView;
	EmptyLayout emptyLayout;
	
	int page = 1;
	ArrayList<Order> orders = new ArrayList<Order>();
	
	void loadPage(int page, boolean loading) {
		// Stored before the request so the field always names the page most recently asked for.
		this.page = page;
		
		if (loading) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		params.put("pagesize", "20");
		ApiService.getMyPoints(params, new PayoutLogCallback(this, context, "todo"));
	}
	
	private void initViews() {
		setTitleBar("返回", "充值记录");
		
		listView = (PullToRefreshListView) findView(R.id.ptrLv);
        // BOTH enables pulling from the top and from the bottom, both routed to
        // PayoutLogRefreshListener.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new PayoutLogRefreshListener(this));
        
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
	  	emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
	  	  .setLoadingText("获取数据中...")
	  	  .setEmptyText("暂无充值记录")
	  	  .setRetryEnabled(false)
	  	  .showContent();
    }
	
	//刷新列表
	final void refreshList() {
		completeRefresh();
	}
    
    //完成列表刷新
    final void completeRefresh() {
    	// The refresh-complete task is posted 500 ms later through a Handler rather than run inline.
    	if (listView.isRefreshing()) {
			// Nothing is posted when no refresh is running; the Handler made here posts to the
			// calling thread's looper.
			new Handler().postDelayed(new PayoutLogRefreshCompleteTask(this), 500);
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_total_payout_loglist);
		initViews();
		loadPage(1, true);
	}
}
