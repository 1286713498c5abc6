package com.renveto.ui.pro.home;

import android.view.View;

class GlobalToggleClickListener implements View.OnClickListener {
	
	final GlobalActivity activity;
	
	GlobalToggleClickListener(GlobalActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// Passes false while the grid is shown and true otherwise.
		activity.setPanelVisible(activity.gridView.getVisibility() != View.VISIBLE);
	}
}
