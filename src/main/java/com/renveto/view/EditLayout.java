/*
 * Builds a horizontal row in code: a black 15sp label whose text comes from the layout's
 * android:text, and a grey 14sp right-aligned value view that callers fill through inputTv. Both
 * constructors end in the two-argument one, which also sets 12dp padding on every side.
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
 * 一行可编辑的资料：左边名称（布局的android:text），右边当前内容。点击整行去编辑
 */
public class EditLayout extends LinearLayout {
	public TextView inputTv;

	public EditLayout(Context context) {
		this(context, null);
	}

	public EditLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = DensityUtils.dp2px(context, 12);
		setPadding(padding, padding, padding, padding);

		TextView labelTv = new TextView(context);
		labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		labelTv.setTextColor(Color.BLACK);
		// Reads only android:text; with null attrs from the one-argument constructor the text is
		// null and the label stays empty.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		labelTv.setText(a.getText(0));
		a.recycle();
		addView(labelTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		inputTv = new TextView(context);
		inputTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		inputTv.setTextColor(Color.GRAY);
		inputTv.setGravity(Gravity.RIGHT);
		// Width 0 with weight 1 gives the value view all remaining space, so its right gravity
		// pins the text to the row's end.
		addView(inputTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
