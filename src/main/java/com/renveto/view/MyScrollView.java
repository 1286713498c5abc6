/*
 * Forwards each scroll change to one optional listener.
 */
package com.renveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的ScrollView
 */
public class MyScrollView extends ScrollView {
	private OnScrollListener listener;

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			// Passes only the new vertical offset t in pixels; horizontal offsets are dropped.
			listener.onScroll(t);
		}
	}
}
