/*
 * Click listener that keeps the MySetActivity it was built with, and whose onClick body is empty.
 */
package com.renveto.ui.my.set;

import android.view.View;

class MySetClickListener implements View.OnClickListener{

	final MySetActivity activity;
	
	MySetClickListener(MySetActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
	}
	
}
