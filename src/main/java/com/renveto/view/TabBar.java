/*
 * Builds a vertical bar: a row of equal-width tabs above a 1px divider. init creates one tab per
 * title, each a centred text over a 2dp underline, and applies the background and divider colors.
 * switchUI only restyles texts and underlines, while select and tab clicks also call the listener
 * with the tab index.
 */
package com.renveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youzi.yz.R;

import x.jseven.util.DensityUtils;

/**
 * 标签栏：一排文字标签，选中的标签换文字颜色并显示下划线
 */
public class TabBar extends LinearLayout implements View.OnClickListener {
	/**
	 * 颜色资源：0 文字，1 选中文字，2 选中下划线，3 底部分隔线，4 背景。在init之前设置
	 */
	public int[] colors = { R.color.x_tab_text, R.color.x_tab_text_selected, R.color.x_tab_text_selected, R.color.x_tab_line, R.color.x_tab_bg };
	/**
	 * Empty until init, so switchUI does nothing before it; both arrays are resized to the title
	 * count on every init.
	 */
	public TextView[] textViews = new TextView[0];
	private View[] lineViews = new View[0];
	private LinearLayout tabLayout;
	private View bottomLine;
	private OnTabSelectClickListener listener;

	public interface OnTabSelectClickListener {
		void onClick(int index);
	}

	public TabBar(Context context) {
		super(context);
		initViews(context);
	}

	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		setOrientation(VERTICAL);
		tabLayout = new LinearLayout(context);
		tabLayout.setOrientation(HORIZONTAL);
		// Height 0 with weight 1 gives the tabs all the height left after the 1px divider.
		addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		bottomLine = new View(context);
		addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * 按标题生成标签，默认选中第一个（不通知监听）
	 */
	public void init(String[] titles) {
		tabLayout.removeAllViews();
		textViews = new TextView[titles.length];
		lineViews = new View[titles.length];
		int lineHeight = DensityUtils.dp2px(getContext(), 2);
		for (int i = 0; i < titles.length; i++) {
			LinearLayout tab = new LinearLayout(getContext());
			tab.setOrientation(VERTICAL);
			// The tag holds the tab index that onClick reads back.
			tab.setTag(i);
			tab.setOnClickListener(this);

			textViews[i] = new TextView(getContext());
			textViews[i].setText(titles[i]);
			textViews[i].setGravity(Gravity.CENTER);
			tab.addView(textViews[i], new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

			lineViews[i] = new View(getContext());
			tab.addView(lineViews[i], new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));

			tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Background and divider colors are read only here, while switchUI reads the text and
		// underline colors on every call.
		setBackgroundColor(getResources().getColor(colors[4]));
		bottomLine.setBackgroundColor(getResources().getColor(colors[3]));
		switchUI(0);
	}

	public void setOnTabSelectClickListener(OnTabSelectClickListener listener) {
		this.listener = listener;
	}

	/**
	 * 选中标签并通知监听
	 */
	public void select(int index) {
		switchUI(index);
		if (listener != null) {
			listener.onClick(index);
		}
	}

	/**
	 * 只改变标签的选中样式
	 */
	public void switchUI(int index) {
		for (int i = 0; i < textViews.length; i++) {
			textViews[i].setTextColor(getResources().getColor(i == index ? colors[1] : colors[0]));
			// Unselected underlines get color 0, fully transparent, so they keep their 2dp space
			// but show nothing.
			lineViews[i].setBackgroundColor(i == index ? getResources().getColor(colors[2]) : 0);
		}
	}

	@Override
	public void onClick(View v) {
		// Example: tapping the third tab passes tag 2 to select.
		select((Integer) v.getTag());
	}
}
