/*
 * Shows a two-tab screen in which the TabBar and the ViewPager are linked both ways through the
 * tab-select and page-change listeners. CollectPagerAdapter supplies the pages. The starting tab
 * comes from the "index" intent extra, which defaults to 0.
 */
package com.renveto.ui.my.collect;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.view.TabBar;

/**
 * 收藏夹Tab页，显示商品/店铺
 * 
 */
public class CollectTabActivity extends BaseActivity {

	TabBar tabBar;
	private String[] titles = { "商品", "店铺" };
	ViewPager viewPager;
	private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
	private int index;

	/**
	 * With two pages, a limit of 2 keeps both pages alive while switching tabs.
	 */
	int offscreenLimit = 2;

	private void initViews() {
		setTitleBar("返回", "我的收藏");
		viewPager = (ViewPager) findView(R.id.pager);
		pagerAdapter = new CollectPagerAdapter(this, getSupportFragmentManager());
		viewPager.setOffscreenPageLimit(offscreenLimit);
		viewPager.setAdapter(pagerAdapter);
		tabBar = (TabBar) findView(R.id.tabBar);
		tabBar.init(titles);
		tabBar.setOnTabSelectClickListener(new CollectTabSelectListener(this));
		viewPager.setOnPageChangeListener(new CollectPageChangeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect_tab);
		index = getIntent().getIntExtra("index", 0);
		initViews();
		// Selection runs after initViews, because the tab bar and its listener must exist before a
		// tab can be selected.
		tabBar.select(index);
	}

}
