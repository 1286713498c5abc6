/*
 * Submits the tasting order through the activity when the confirm view is tapped.
 */
package com.renveto.ui.cart;

import android.view.View;

/**
 * confirm order
 *
 */
class TastingCheckConfirmClickListener implements View.OnClickListener {
	final TastingCheckActivity activity;

	TastingCheckConfirmClickListener(TastingCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitTasting();
	}
}
