package com.renveto.ui.my.taste;

import android.support.v4.view.ch;

class TastePageChangeListener implements ch{
	
	final TasteTabActivity activity;
	
	TastePageChangeListener(TasteTabActivity activity) {
		this.activity=activity;
	}

	@Override
	public void b(int state) {
		
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void a(int position) {
		activity.tabBar.switchUI(position);
	}
	
}
