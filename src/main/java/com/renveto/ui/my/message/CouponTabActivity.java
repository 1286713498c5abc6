/*
 * Hosts the coupon tabs: a pager whose pages come from CouponPagerAdapter, and a tab bar titled
 * from tabTitles. Listeners run in both directions, so tapping a tab moves the pager and selecting
 * a page updates the tab bar. The static shouldFinish flag lets other screens close this one the
 * next time it resumes.
 */
package com.renveto.ui.my.message;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.view.TabBar;

/**
 * 优惠券
 */
public class CouponTabActivity extends BaseActivity {
    ViewPager pager;
    private android.support.v4.app.FragmentPagerAdapter pagerAdapter;
    TabBar tabBar;
    String[] tabTitles = new String[]{"全部", "未使用", "已使用", "已过期"};

    /**
     * 为true时在onResume中结束此页面
     */
    public static boolean shouldFinish = false;

    private void initView() {
        setTitleBar("返回", "我的优惠券");

        pager = (ViewPager) findView(R.id.pager);
        pagerAdapter = new CouponPagerAdapter(this, getSupportFragmentManager());
        // The limit equals the tab count, 4, so all four coupon pages stay alive instead of being
        // rebuilt while swiping.
        pager.setOffscreenPageLimit(tabTitles.length);
        pager.setAdapter(pagerAdapter);

        tabBar = (TabBar) findView(R.id.tabBar);
        tabBar.init(tabTitles);
        tabBar.setOnTabSelectClickListener(new CouponTabClickListener(this));

        pager.setOnPageChangeListener(new CouponPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_tab);
        initView();
    }

    @Override
	protected void onResume() {
		super.onResume();
		
		// The flag is cleared before finishing, so one request to close affects only one resume.
		if (shouldFinish) {
			shouldFinish = false;
			finish();
		}
	}

}
