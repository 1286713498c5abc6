/*
 * After each global layout, passes the scroll view's current Y offset to the activity's onScroll.
 * This way onScroll also runs when the layout changes without any scroll event.
 */
package com.renveto.ui.pro.pro;

import android.view.ViewTreeObserver;

class ScrollOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final GoodsDetailActivity activity;

	ScrollOnLayoutListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		this.activity.onScroll(this.activity.scrollView.getScrollY());
	}
}
