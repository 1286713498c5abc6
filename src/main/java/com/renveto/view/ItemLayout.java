/*
 * Builds a horizontal row in code: a black 15sp label from the layout's android:text and a grey
 * 14sp value at the right end, set through setValue or numTv, with 12dp padding on every side.
 */
package com.renveto.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import x.jseven.util.DensityUtils;

/**
 * 一行条目：左边名称（布局的android:text），右边数值
 */
public class ItemLayout extends LinearLayout {
	public TextView labelTv;
	public TextView numTv;

	public ItemLayout(Context context) {
		this(context, null);
	}

	public ItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = DensityUtils.dp2px(context, 12);
		setPadding(padding, padding, padding, padding);

		labelTv = new TextView(context);
		labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		labelTv.setTextColor(Color.BLACK);
		// With null attrs from the one-argument constructor the label text is null and the label
		// stays empty.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		labelTv.setText(a.getText(0));
		a.recycle();
		// The label takes the free width, 0 with weight 1, pushing the wrap-content value to the
		// right edge.
		addView(labelTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		numTv = new TextView(context);
		numTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		numTv.setTextColor(Color.GRAY);
		addView(numTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setValue(String value) {
		numTv.setText(value);
	}
}
