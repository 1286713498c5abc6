package com.renveto.ui.pro.home;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

class NewRefreshListener implements i<GridView> {
	
	final NewActivity activity;
	
	NewRefreshListener(NewActivity activity) {
		this.activity = activity;
	}
	
	public void a(PullToRefreshBase<GridView> PullToRefreshBase) {
		// Always reloads from page 1.
		activity.loadGoods(1, false);
	}
	
	public void b(PullToRefreshBase<GridView> PullToRefreshBase) {
		// page is incremented before loading, so the callback already sees the new page number.
		activity.loadGoods(++activity.page, false);
	}
}
