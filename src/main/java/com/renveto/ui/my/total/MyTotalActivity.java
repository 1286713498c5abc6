/*
 * Shows the user's asset screen: the balance from the stored login cookie at creation, a fresh
 * user info request on every resume, and a two-page pager of fund and bonus details. The titles
 * array drives both the tab bar labels and MyTotalPagerAdapter's page count and titles.
 * setProfitTabTitle rewrites the second tab's label with a formatted bonus total.
 */
package com.renveto.ui.my.total;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.UserInfo;
import com.renveto.storage.LoginState;
import com.renveto.view.TabBar;

import java.util.HashMap;
import java.util.Map;
import x.jseven.util.MoneyUtils;

//我的资产
public class MyTotalActivity extends BaseActivity {

	UserInfo userInfo;
	TextView totalTv;
	
	TabBar tabBar; //明细标签
	ViewPager pager; //明细列表
	private FragmentPagerAdapter pagerAdapter;
	private TextView payoutView;
	
	/**
	 * Index 0 is fund details and 1 bonus details, matching the fragments MyTotalPagerAdapter
	 * returns per position.
	 */
	String[] titles = { "资金明细", "红利明细" };
	
	private void initViews() {
		setTitleBar("返回", "我的资产");
		titleBar.setRightText("提现记录").setOnClickListener(new WithdrawRecordListener(this));
		
		totalTv = (TextView) findView(R.id.totalTv);
		payoutView = (TextView) findView(R.id.payoutLL);
		
		payoutView.setOnClickListener(new PayoutClickListener(this)); //提现
		
		pager = (ViewPager) findView(R.id.pager);
		pagerAdapter = new MyTotalPagerAdapter(this, getSupportFragmentManager());
		// A limit equal to the page count keeps both detail pages alive instead of rebuilding them
		// on swipe.
		pager.setOffscreenPageLimit(titles.length); //预加载页数
		pager.setAdapter(pagerAdapter); //适配器
		
		tabBar = (TabBar) findView(R.id.tabBar);
		tabBar.init(titles);
        tabBar.setOnTabSelectClickListener(new MyTotalTabListener(this));
        pager.setOnPageChangeListener(new MyTotalPageListener(this)); //页面切换监听
	}
	
	//更新用户信息
	private void loadUserInfo() {
		Map<String, String> params = new HashMap<String, String>();
		// No parameters are sent; the reply is handled by UserInfoCallback.
		ApiService.getUserInfo(params, new UserInfoCallback(this, context, false));
	}
	
	//调整红利查询tab标题
	public void setProfitTabTitle(String totalBonus) {
		// Guards against the tab bar not being set up yet or having fewer than two tabs. Example:
		// totalBonus "12.5" gives "红利明细(" plus the formatted amount plus "元)".
		if (tabBar != null && tabBar.textViews.length >= 2 && tabBar.textViews[1] != null) {
			tabBar.textViews[1].setText("红利明细(" + MoneyUtils.format(totalBonus) + "元)");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_total);
		initViews();
		totalTv.setText(LoginState.getCookieData().userMoney);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to this screen, so the user info is requested
		// again each time.
		loadUserInfo();
	}
}
