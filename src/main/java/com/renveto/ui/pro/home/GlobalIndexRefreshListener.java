package com.renveto.ui.pro.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

class GlobalIndexRefreshListener implements i<ListView> {
	
	final GlobalIndexActivity activity;
	
	GlobalIndexRefreshListener(GlobalIndexActivity activity) {
		this.activity = activity;
	}
	
	public void a(PullToRefreshBase<ListView> listView) {
		// Reloads every country at once; this list has no page number.
		activity.loadCountries();
	}
	
	public void b(PullToRefreshBase<ListView> listView) {

	}
}
