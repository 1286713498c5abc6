package com.renveto.ui.pro.home;

import android.view.View;

class GlobalItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
	
	final GlobalActivity activity;
	
	GlobalItemClickListener2(GlobalActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only the clicked position is forwarded; the view and row id are ignored.
	 */
	public void onItemClick(android.widget.AdapterView<?> adapterview, View view, int i, long l) {
		activity.selectSubCategory(i);
	}
}
