/*
 * A fixed block of six goods slots. The constructor inflates its layout and walks four parallel id
 * arrays by index to collect each slot's container, name, amount and image views, hiding every
 * container. It also finds the block's name, more row and color row, and sets expanded to false.
 */
package com.renveto.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Goods;

import java.util.ArrayList;

import x.jseven.util.ViewFinder;

public class HomePartList extends LinearLayout {

	private TextView nameText;
	/**
	 * The view arrays and the id arrays are all six long and line up by index: slot i uses
	 * itemIds[i], nameIds[i], amountIds[i] and imageIds[i].
	 */
	private TextView[] amountViews = new TextView[6];
	private TextView[] nameViews = new TextView[6];
	private View[] itemViews = new View[6];
	private ImageView[] imageViews = new ImageView[6];
	private int[] itemIds = { R.id.adLL01, R.id.adLL02, R.id.adLL03, R.id.adLL04, R.id.adLL05, R.id.adLL06 };
	private int[] amountIds = { R.id.amountTv01, R.id.amountTv02, R.id.amountTv03, R.id.amountTv04, R.id.amountTv05, R.id.amountTv06 };
	private int[] nameIds = { R.id.nameTv01, R.id.nameTv02, R.id.nameTv03, R.id.nameTv04, R.id.nameTv05, R.id.nameTv06 };
	private int[] imageIds = { R.id.adIv01, R.id.adIv02, R.id.adIv03, R.id.adIv04, R.id.adIv05, R.id.adIv06 };

	private ViewFinder viewFinder;
	public boolean expanded;
	private View moreLayout;
	private View colorLayout;
	private ArrayList<Goods> goods = new ArrayList<Goods>();

	public HomePartList(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomePartList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		expanded = false;
		LayoutInflater.from(context).inflate(R.layout.activity_home_part_111, this, true);
		viewFinder = new ViewFinder(this);
		moreLayout = viewFinder.findView(R.id.moreLL);
		colorLayout = viewFinder.findView(R.id.colorLL);
		nameText = (TextView) viewFinder.findView(R.id.nameTv);
		// The fixed bound of 6 matches the length of every array.
		for (int i = 0; i < 6; i++) {
			itemViews[i] = viewFinder.findView(itemIds[i]);
			itemViews[i].setVisibility(View.GONE);
			nameViews[i] = (TextView) viewFinder.findView(nameIds[i]);
			amountViews[i] = (TextView) viewFinder.findView(amountIds[i]);
			imageViews[i] = (ImageView) viewFinder.findView(imageIds[i]);
		}
	}
}
