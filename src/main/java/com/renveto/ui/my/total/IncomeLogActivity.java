package com.renveto.ui.my.total;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.IncomeLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

/**
 * 充值记录
 */
public class IncomeLogActivity extends BaseActivity  {

	PullToRefreshListView listView;
	EmptyLayout emptyLayout;
	private IncomeLogAdapter adapter;
	
	int page = 1;
	ArrayList<IncomeLog> logs = new ArrayList<IncomeLog>();
	
	/**
	 * page is stored first so the field names the requested page (a failed later page is stepped
	 * back by IncomeLogCallback). Page size is fixed at 20. Only the first load from onCreate
	 * passes loading true to show the full loading view.
	 */
	void loadPage(int page, boolean loading) {
		this.page = page;
		
		if (loading) {
			emptyLayout.showLoading();
		} else {
			emptyLayout.showContent();
		}
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page + "");
		params.put("pagesize", "20");
		ApiService.getRechargeList(params, new IncomeLogCallback(this, context, "List"));
	}
	
	private void initViews() {
		setTitleBar("返回", "充值记录");
		
		listView = (PullToRefreshListView) findView(R.id.ptrLv);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new IncomeLogRefreshListener(this));
        
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
	  	emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect)
	  	  .setLoadingText("获取数据中...")
	  	  .setEmptyText("暂无充值记录")
	  	  .setRetryEnabled(false)
	  	  .showContent();
    }
	
	//刷新列表
	final void refreshList() {
		// The adapter is created once over the shared logs list; later loads change logs in place
		// and only notify.
		if (adapter == null) {
			adapter = new IncomeLogAdapter(context, logs);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		completeRefresh();
	}
    
    //完成列表刷新
    final void completeRefresh() {
    	// The refresh-complete task is posted 500 ms later through a Handler rather than run inline.
    	if (listView.isRefreshing()) {
			new Handler().postDelayed(new IncomeLogRefreshCompleteTask(this), 500);
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_total_income_loglist);
		initViews();
		loadPage(1, true);
	}
}
