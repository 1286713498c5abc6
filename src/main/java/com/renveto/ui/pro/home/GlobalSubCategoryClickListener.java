/*
 * List item handler for GlobalActivity's subcategory list, forwarding each tap to
 * selectSubCategory.
 */
package com.renveto.ui.pro.home;

import android.view.View;

class GlobalSubCategoryClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	/**
	 * The only state kept, so one listener can serve every row.
	 */
	final GlobalActivity activity;
	
	GlobalSubCategoryClickListener(GlobalActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only the clicked position is forwarded; the view and row id are ignored.
	 */
	public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
		activity.selectSubCategory(position);
	}
}
