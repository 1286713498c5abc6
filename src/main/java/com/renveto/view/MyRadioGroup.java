/*
 * Keeps one RadioButton checked among buttons found at any depth below it, by listening to each
 * button and unchecking the rest when one turns on, then reporting the checked id.
 */
package com.renveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton可以放在子布局里面（不必是直接子控件），同时只有一个被选中
 */
public class MyRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
	private OnCheckedChangeListener listener;
	private boolean changing;

	public interface OnCheckedChangeListener {
		void onCheckedChanged(MyRadioGroup group, int checkedId);
	}

	public MyRadioGroup(Context context) {
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only buttons present when inflation ends are bound; buttons added later are not tracked.
		bindButtons(this);
	}

	private void bindButtons(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				((RadioButton) child).setOnCheckedChangeListener(this);
			} else if (child instanceof ViewGroup) {
				bindButtons((ViewGroup) child);
			}
		}
	}

	private void uncheckOthers(ViewGroup group, View checked) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				if (child != checked) {
					((RadioButton) child).setChecked(false);
				}
			} else if (child instanceof ViewGroup) {
				uncheckOthers((ViewGroup) child, checked);
			}
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uncheck events are ignored, and changing blocks re-entry while uncheckOthers flips the
		// other buttons.
		if (!isChecked || changing) {
			return;
		}
		changing = true;
		uncheckOthers(this, buttonView);
		changing = false;
		if (listener != null) {
			// Reports the newly checked button's view id, which is View.NO_ID for a button without
			// one.
			listener.onCheckedChanged(this, buttonView.getId());
		}
	}
}
