/*
 * Custom LinearLayout that shows a fixed grid of four shortcuts, each made of an icon, a label and
 * an activity class. The constructor builds the MenuItem list from three parallel arrays,
 * MenuAdapter draws it, and ItemClickListener starts the tapped item's activity through
 * openTarget.
 */
package com.renveto.ui.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.youzi.yz.R;
import com.renveto.ui.pro.home.GlobalIndexActivity;
import com.renveto.ui.pro.home.SaleIndexActivity;
import com.renveto.ui.pro.home.TastingActivity;
import com.renveto.ui.pro.home.TopListActivity;

import java.util.ArrayList;

import x.jseven.util.ViewFinder;

public class HomePart0 extends LinearLayout {

	public HomePart0(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomePart0(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.activity_home_part_0, this, true);
		viewFinder = new ViewFinder(this);
		gridView = (GridView) viewFinder.findView(R.id.gridview);
		// The loop runs for as many entries as menuTargets has, so the icon and name arrays must
		// be at least as long; all three line up by index.
		for (int i = 0; i < menuTargets.length; i++) {
			items.add(new MenuItem(menuIcons[i], menuNames[i], menuTargets[i]));
		}
		gridView.setAdapter(new MenuAdapter(getContext(), items));
		gridView.setOnItemClickListener(new ItemClickListener(this));
	}

	/**
	 * Java runs these initializers right after super(), so the arrays and the list already exist
	 * when the constructor body reads them.
	 */
	private ViewFinder viewFinder;
	private GridView gridView;
	ArrayList<MenuItem> items = new ArrayList<MenuItem>();
	private String[] menuNames = { "海外闪购", "限时特卖", "品鉴中心", "柚人气" };
	private int[] menuIcons = { R.drawable.home_menu_ic_quanqiuyoupin, R.drawable.home_menu_ic_dapaitemai, R.drawable.home_menu_ic_youpinshangshi, R.drawable.home_menu_ic_yourenqi };
	private Class<?>[] menuTargets = { GlobalIndexActivity.class, SaleIndexActivity.class, TastingActivity.class, TopListActivity.class };

	/**
	 * A null target is ignored.
	 */
	public void openTarget(Class<?> target) {
		if (target != null) {
			Intent intent = new Intent();
			intent.setClass(getContext(), target);
			getContext().startActivity(intent);
		}
	}

}
