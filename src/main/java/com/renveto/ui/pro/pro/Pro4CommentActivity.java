/*
 * Lists a product's comments 20 per page; pull-down reloads page 1 and pull-up asks for the next
 * page through CommentRefreshListener. Each reply reaches CommentListCallback, which clears
 * commentList on page 1, appends the parsed rows, calls updateList, switches the empty view and
 * steps page back when a later page fails or comes back empty. Its onFinish then calls
 * onRefreshComplete.
 */
package com.renveto.ui.pro.pro;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import x.jseven.view.EmptyLayout;

public class Pro4CommentActivity extends BaseActivity {

	PullToRefreshListView refreshListView;
	private ListView listView;
	private CommentAdapter adapter;
	EmptyLayout emptyLayout;
	private String goodsId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pro_detail_comment);
		goodsId = getIntent().getStringExtra("goods_id");
		initView();
		loadData(1, true);

	}

	private void initView() {
		setTitleBar("返回", "评论列表");
		refreshListView = (PullToRefreshListView) findView(R.id.ptrLv);
		refreshListView.setMode(Mode.BOTH);
		listView = refreshListView.getRefreshableView();
		listView.setDividerHeight(1);
		registerForContextMenu(listView);

		refreshListView.setOnRefreshListener(new CommentRefreshListener(this));

		emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
		emptyLayout.setEmptyIcon(R.drawable.empty_icon_collect).setLoadingText("获取数据中...").setEmptyText("暂无评论").setButtonVisible(false).showContent();

	}

	/**
	 * No-op unless a pull gesture is still refreshing, so the first load started from onCreate
	 * posts nothing.
	 */
	final void onRefreshComplete() {
		if (refreshListView != null && refreshListView.isRefreshing())
			new Handler().postDelayed(new CommentRefreshDoneTask(this), 300L);
	}

	/**
	 * Page last requested, starting at 1; CommentRefreshListener increments it before a pull-up
	 * request and CommentListCallback decrements it when that page fails or is empty.
	 */
	int page = 1;

	protected void loadData(final int page, boolean showDialog) {
		this.page = page;
		if (showDialog)
			emptyLayout.showLoading();
		else
			emptyLayout.showContent();
		Map<String, String> map = new HashMap<String, String>();
		map.put("pagesize", "20");
		map.put("page", page + "");
		map.put("goods_id", goodsId);

		ApiService.getCommentList(map, new CommentListCallback(this, context, "List"));
	}

	ArrayList<Comment> commentList = new ArrayList<Comment>();

	protected void updateList() {
		if (adapter == null) {
			// showMoreItem false keeps every row an ordinary comment, since both of
			// CommentAdapter's special rows require it.
			adapter = new CommentAdapter(context, commentList, goodsId, false);
			listView.setAdapter(adapter);
		} else
			adapter.notifyDataSetChanged();

		onRefreshComplete();
	}
}
