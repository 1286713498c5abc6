/*
 * Three-tab switch bar whose underline image slides under the selected tab, whose selected label
 * turns yellow and whose other labels turn gray. A tap goes through onClick, which maps the view
 * id to a tab index, moves the bar with selectTab and then notifies the registered
 * OnSelectListener; a caller can also call selectTab directly to move it without notifying.
 */
package com.renveto.ui.pro.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youzi.yz.R;
import x.jseven.view.OnSelectListener;

/**
 * 栏目切换 
 */
public class ShopBar extends LinearLayout implements View.OnClickListener {
	public int selectedIndex = 0; // 当前栏目
	public TextView[] tabViews = new TextView[4]; // 栏目集合
	public int screenWidth;
	/**
	 * One third of the screen width in pixels; the tab index times this gives the underline's x
	 * offset.
	 */
	public int itemWidth;
	public ImageView underlineView;
	private OnSelectListener selectListener;
	private int[] tabIds = { R.id.tv00, R.id.tv01, R.id.tv02 };

	public ShopBar(Context context) {
		super(context);
		initView(context);
	}

	public ShopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.activity_pro_shop_detail_switch_item, this, true);

		underlineView = (ImageView) findViewById(R.id.underlineIv);

		for (int i = 0; i < 3; i++) {
			tabViews[i] = (TextView) findViewById(tabIds[i]);
			tabViews[i].setTextColor(getResources().getColor(R.color.textcolor_gray));
			tabViews[i].setOnClickListener(this);
		}
		setScreenWidth(getResources().getDisplayMetrics().widthPixels);
	}

	private void onTabClick(int index) {
		// 点击切换栏目
		selectTab(index);

		// 执行事件
		if (selectListener != null) {
			selectListener.onSelect(index);
		}
	}

	private void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
		// For example, a 1080-pixel-wide screen gives 360, so tab 2 sits at offset 720.
		itemWidth = this.screenWidth / 3;

		// 动态设置底部线的宽度
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) underlineView.getLayoutParams();
		layoutParams.width = itemWidth;
		underlineView.setLayoutParams(layoutParams);

		// A zero-distance translation with fill-after pins the underline at the first tab before
		// any selection.
		Animation animation = new TranslateAnimation(0, 0, 0, 0);
		animation.setFillAfter(true);
		underlineView.startAnimation(animation);
	}

	public void selectTab(int newIndex) {
		// Starts from the previous tab's offset, so selectedIndex is updated only after the
		// animation is built; fill-after keeps the line at the new tab, and newIndex must be 0 to
		// 2.
		Animation animation = new TranslateAnimation(itemWidth * selectedIndex, itemWidth * newIndex, 0, 0);
		animation.setFillAfter(true);
		animation.setDuration(100);
		underlineView.startAnimation(animation);

		selectedIndex = newIndex;
		for (int i = 0; i < 3; i++) {
			tabViews[i].setTextColor(getResources().getColor(R.color.textcolor_gray));
		}
		tabViews[newIndex].setTextColor(getResources().getColor(R.color.textcolor_yellow));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		for (int i = 0; i < 3; i++) {
			if (id == tabIds[i]) {
				onTabClick(i);
			}
		}
	}

	public void setOnSelectClickListener(OnSelectListener listener) {
		selectListener = listener;
	}

}
