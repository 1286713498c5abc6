/*
 * Touch listener for a scrolling view: on move and up events it shows the button while the view is
 * scrolled below its top, and hides it at the top.
 */
package x.jseven.view.fab;

import android.view.MotionEvent;
import android.view.View;

/**
 * 滚动视图的触摸监听：滚动离开顶部时显示悬浮按钮，回到顶部时隐藏
 */
public class FabScrollTouchListener implements View.OnTouchListener {
	private final FloatingActionButton fab;

	public FabScrollTouchListener(FloatingActionButton fab) {
		this.fab = fab;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
			if (v.getScrollY() > 0) {
				fab.show();
			} else {
				fab.hide();
			}
		}
		// Returning false leaves the event unconsumed, so the view still scrolls normally.
		return false;
	}
}
