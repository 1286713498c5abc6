/*
 * When the custom amount box gains focus, selects option 3, the custom entry; losing focus changes
 * nothing.
 */
package com.renveto.ui.my.total;

import android.view.View;

class AmountFocusListener implements View.OnFocusChangeListener {
	
	final IncomeActivity activity;
	
	AmountFocusListener(IncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.selectOption(3);
		}
	}
}
