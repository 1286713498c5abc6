/*
 * Screen with one TasteListFragment per tab title in a ViewPager, linked both ways to a TabBar.
 * Tapping a tab moves the pager, and swiping moves the tab highlight. An int "type" extra chooses
 * the tab highlighted at start. tabTitles drives the tab labels, the pager count and the page
 * titles.
 */
package com.renveto.ui.my.taste;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.view.TabBar;

public class TasteTabActivity extends BaseActivity {

	ViewPager pager;
	private FragmentPagerAdapter pagerAdapter;

	/**
	 * The order matches the pager positions, so position 0 is the first title and becomes search
	 * value 1 in the fragment.
	 */
	String[] tabTitles = { "最近一周", "成功申请", "历史申请" };
	TabBar tabBar;
	private int type;

	private void initViews() {
		setTitleBar("返回", "我的品鉴");

		pager = (ViewPager) findView(R.id.goodspager);
		pagerAdapter = new TastePagerAdapter(this, getSupportFragmentManager());
		// With the limit equal to the tab count, all three fragments stay alive and switching tabs
		// does not reload them.
		pager.setOffscreenPageLimit(tabTitles.length);
		pager.setAdapter(pagerAdapter);

		tabBar = (TabBar) findView(R.id.tabBar);
		tabBar.init(tabTitles);
		// Highlights the tab from the type extra, which defaults to 0.
		tabBar.select(type);
		tabBar.setOnTabSelectClickListener(new TabSelectListener(this));

		pager.setOnPageChangeListener(new TastePageChangeListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_taste_tab);
		// Read before initViews because initViews uses type.
		type = getIntent().getIntExtra("type", 0);
		initViews();
	}

}
