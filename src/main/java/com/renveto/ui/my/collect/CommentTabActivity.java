/*
 * Shows the comment list as a single page. The TabBar is initialised but hidden, and the ViewPager
 * with CommentPagerAdapter supplies the page. The tab and page listeners keep the two in step, and
 * the start index comes from the "index" extra, which defaults to 0.
 */
package com.renveto.ui.my.collect;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.view.TabBar;

/**
 * 评论
 */
public class CommentTabActivity extends BaseActivity {
	String[] titles = { "产品" };
	TabBar tabBar;
	ViewPager viewPager;
	private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
	private int index;

	private void initViews() {
		setTitleBar("返回", "我的评论");
		viewPager = (ViewPager) findView(R.id.pager);
		pagerAdapter = new CommentPagerAdapter(this, getSupportFragmentManager());
		// The offscreen limit equals the tab count, so every page stays alive.
		viewPager.setOffscreenPageLimit(titles.length);
		viewPager.setAdapter(pagerAdapter);
		tabBar = (TabBar) findView(R.id.tabBar);
		tabBar.setVisibility(View.GONE);
		tabBar.init(titles);
		tabBar.setOnTabSelectClickListener(new TabSelectListener(this));
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the collect tab layout, which provides the pager and tabBar views looked up in
		// initViews.
		setContentView(R.layout.activity_my_collect_tab);
		index = getIntent().getIntExtra("index", 0);
		initViews();
		tabBar.select(index);
	}

}
