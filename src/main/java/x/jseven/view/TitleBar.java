/*
 * Title bar built in code as a RelativeLayout with three parts: a left label pinned left, a
 * single-line title centered in the whole bar, and a right label pinned right. Both side labels
 * start hidden and become visible only when setLeftText or setRightText supplies text. Each of
 * those methods returns its TextView so callers can attach click handling. The view ids come from
 * ResIds.
 */
package x.jseven.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import x.jseven.ResIds;
import x.jseven.util.DensityUtils;

/**
 * 头部标题栏：左边文字、中间标题、右边文字。左右两边在设置文字后才显示
 */
public class TitleBar extends RelativeLayout {
	private TextView leftView;
	/**
	 * The same object as titleTextView, exposed as a plain View.
	 */
	public View titleView;
	/**
	 * Exposed directly; setRightText is what makes it visible.
	 */
	public TextView rightView;
	private TextView titleTextView;

	public TitleBar(Context context) {
		super(context);
		initViews(context);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		int padding = DensityUtils.dp2px(context, 12);
		// Gives the left label a width of at least 48dp, even with short text.
		int minWidth = DensityUtils.dp2px(context, 48);

		leftView = new TextView(context);
		leftView.setId(ResIds.titleLeftTv);
		leftView.setGravity(Gravity.CENTER_VERTICAL);
		leftView.setPadding(padding, 0, padding, 0);
		leftView.setMinWidth(minWidth);
		leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		leftView.setTextColor(Color.DKGRAY);
		// GONE takes no space, so the bar shows no left label until setLeftText is called.
		leftView.setVisibility(View.GONE);
		LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		leftParams.addRule(ALIGN_PARENT_LEFT);
		addView(leftView, leftParams);

		titleTextView = new TextView(context);
		titleTextView.setId(ResIds.title);
		titleTextView.setGravity(Gravity.CENTER);
		titleTextView.setSingleLine(true);
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleTextView.setTextColor(Color.BLACK);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Centered on the whole bar, independent of the widths of the side labels.
		titleParams.addRule(CENTER_IN_PARENT);
		addView(titleTextView, titleParams);
		titleView = titleTextView;

		rightView = new TextView(context);
		rightView.setId(ResIds.titleRightTv);
		rightView.setGravity(Gravity.CENTER_VERTICAL);
		rightView.setPadding(padding, 0, padding, 0);
		rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		rightView.setTextColor(Color.DKGRAY);
		rightView.setVisibility(View.GONE);
		LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		rightParams.addRule(ALIGN_PARENT_RIGHT);
		addView(rightView, rightParams);
	}

	public void setTitle(String title) {
		// Only changes the text; the title view is never hidden.
		titleTextView.setText(title);
	}

	/**
	 * 设置左边文字并显示，返回左边的控件（用于设置点击事件）
	 */
	public TextView setLeftText(String text) {
		leftView.setText(text);
		leftView.setVisibility(View.VISIBLE);
		return leftView;
	}

	/**
	 * 设置右边文字并显示，返回右边的控件（用于设置点击事件）
	 */
	public TextView setRightText(String text) {
		rightView.setText(text);
		rightView.setVisibility(View.VISIBLE);
		return rightView;
	}
}
