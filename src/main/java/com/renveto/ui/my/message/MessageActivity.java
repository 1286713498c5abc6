/*
 * Lists the user's messages in a pull-to-refresh list, 20 per page. onCreate sets up the views and
 * requests page 1 with the full loading view. MessageRefreshListener reloads page 1 on pull-down
 * and asks for the next page on pull-up, both through loadPage, which sends the request with a
 * MessageCallback. Results reach the list through updateAdapter, which also schedules the pull
 * indicator to close.
 */
package com.renveto.ui.my.message;

import android.os.Bundle;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DensityUtils;
import x.jseven.view.EmptyLayout;

public class MessageActivity extends BaseActivity {
	
	PullToRefreshListView listView;
	EmptyLayout emptyLayout;
	int page = 1;
	
	ArrayList<Message> items = new ArrayList<Message>();
	private MessageAdapter adapter;

	/**
	 * page is stored before the request so load-more and the reply handler agree. When
	 * showLoading is true the full loading view replaces the content.
	 */
	void loadPage(int page, boolean showLoading) {
		this.page = page;
		if (showLoading)
			emptyLayout.showLoading();
		else 
			emptyLayout.showContent();
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", this.page + "");
		params.put("pagesize", "20");
		ApiService.getMyMessages(params,
				new MessageCallback(this, context));
	}

	
	private void initView() {
		setTitleBar("返回", "我的消息");

		listView = (PullToRefreshListView) findView(R.id.ptrLv);
		// Rows are separated by 10 dp, converted to pixels for the screen density.
		listView.getRefreshableView().setDividerHeight(DensityUtils.dp2px(context, 10));
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new MessageRefreshListener(this));
		
		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout
		.setEmptyIcon(R.drawable.empty_icon_collect)
		.setLoadingText("获取数据中...").setEmptyText("暂无消息记录")
		.setRetryEnabled(false).showContent();
	}
	
	final void updateAdapter() {
		// The first reply creates the adapter and binds it to the list; later replies only notify
		// it of changes.
		if (adapter == null) {
			adapter = new MessageAdapter(context, items);
			listView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();
		stopRefreshing();
	}
	
	final void stopRefreshing() {
		if (listView.isRefreshing()) {
			// Closes the pull indicator through MessageRefreshRunnable after 500 ms, and only
			// while a pull is active.
			new Handler().postDelayed(new MessageRefreshRunnable(this), 500);
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);
		initView();
		loadPage(1, true);
	}

}
