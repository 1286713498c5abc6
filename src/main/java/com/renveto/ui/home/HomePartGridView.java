/*
 * One goods group on the home screen: a name, a "more" row and a grid of its goods. It stays
 * hidden until bind copies a group's goods into the goods list, and GoodsGridAdapter is created
 * with this view on the first bind.
 */
package com.renveto.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Goods;
import com.renveto.bean.HomeGoodsGroup;

import java.util.ArrayList;

import x.jseven.util.ViewFinder;

public class HomePartGridView extends LinearLayout {

	public HomePartGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomePartGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.activity_home_part_333, this, true);
		viewFinder = new ViewFinder(this);
		moreLayout = viewFinder.findView(R.id.moreLL);
		colorLayout = viewFinder.findView(R.id.colorLL);
		nameText = (TextView) viewFinder.findView(R.id.nameTv);
		gridView = (GridView) viewFinder.findView(R.id.myGridView);
		// The view stays hidden until bind, and a group with no goods stays hidden after it.
		setVisibility(View.GONE);

	}

	/**
	 * Public so that HomeFragment can attach a GroupClickListener to the more row.
	 */
	public View moreLayout;
	public View colorLayout;
	public TextView nameText;

	private ViewFinder viewFinder;
	private GridView gridView;
	ArrayList<Goods> goods = new ArrayList<Goods>();
	private GoodsGridAdapter adapter;

	/**
	 * The adapter is made and set on the grid at the first bind; later binds only notify it,
	 * because goods is the same list refilled in place.
	 */
	public void bind(HomeGoodsGroup group) {
		nameText.setText(group.Name);
		setVisibility(View.VISIBLE);
		goods.clear();
		goods.addAll(group.Goods);
		if (goods != null && goods.size() != 0) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
		if (adapter == null) {
			adapter = new GoodsGridAdapter(this);
			gridView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

}
