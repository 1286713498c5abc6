/*
 * Builds the personal-centre tab. It inflates the layout, looks up its views once in
 * onActivityCreated, and re-syncs them with LoginState whenever the fragment is shown or resumed.
 * updateLoginState switches between the login prompt and the user panel. loadUserInfo fills the
 * panel from cached cookie data and then requests fresh user info through MyUserInfoCallback,
 * which is given this fragment. Clicks route to sub-screens, most behind a login check. The exit
 * entry opens an action sheet whose ExitDialogListener calls back into updateLoginState.
 */
package com.renveto.ui.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.base.BaseFragment;
import com.renveto.bean.UserInfo;
import com.renveto.ui.MainActivity;
import com.renveto.ui.login.LoginActivity;
import com.renveto.ui.my.address.AddressActivity;
import com.renveto.ui.my.collect.CollectTabActivity;
import com.renveto.ui.my.collect.CommentTabActivity;
import com.renveto.ui.my.message.CouponTabActivity;
import com.renveto.ui.my.message.MessageActivity;
import com.renveto.ui.my.message.PersonActivity;
import com.renveto.ui.my.message.PointActivity;
import com.renveto.ui.my.order.OrderActivity;
import com.renveto.ui.my.set.HelpActivity;
import com.renveto.ui.my.set.MySetActivity;
import com.renveto.ui.my.taste.TasteTabActivity;
import com.renveto.ui.my.total.MyTotalActivity;
import com.renveto.storage.LoginState;
import com.renveto.view.ItemLayout;

import java.util.HashMap;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DialogUtils;
import x.jseven.util.NameUtils;
import x.jseven.util.PhoneUtils;
import x.jseven.util.StringUtils;
import x.jseven.view.TitleBar;

public class MyFragment extends BaseFragment {

	private View loginInfoLayout;
	private View userInfoLayout;
	private ImageView avatarView;
	private TextView nameView;
	private TextView pointView;
	/**
	 * Package-private, unlike the views above, so other classes in this package can reach it; the
	 * same holds for the order-count views and userInfo below.
	 */
	TextView statusView;
	private TextView exitView;

	private ItemLayout balanceItem;
	private ItemLayout pointsItem;

	/**
	 * Each order badge is a container plus its number text. All four containers start hidden and
	 * are hidden again on logout.
	 */
	View unpaidLayout;
	TextView unpaidView;
	View unfilledLayout;
	TextView unfilledView;
	View deliveryLayout;
	TextView deliveryView;
	View commentLayout;
	TextView commentView;

	UserInfo userInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_my, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onShow() {
		super.onShow();
		// Refreshes only when MainActivity's current tab is 4, the same index used for this page's
		// title. Showing any other tab sends no user-info request.
		if (MainActivity.currentTab == 4) {
			updateLoginState(LoginState.isLoggedIn());
			loadUserInfo();
		}
	}

	private void initViews() {
		// The title bar is found through the host activity rather than this fragment's view. The
		// right text is blanked so only the settings icon shows, and its clicks reach this
		// fragment's onClick.
		titleBar = (TitleBar) activity.findView(R.id.myTitleBar);
		titleBar.setTitle(getActivity().getResources().getStringArray(R.array.title_label)[4]);
		Drawable drawable = getResources().getDrawable(R.drawable.title_icon_set);
		titleBar.rightView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		titleBar.setRightText("").setOnClickListener(this);

		loginInfoLayout = findView(R.id.loginInfoLL);
		userInfoLayout = findView(R.id.userInfoLL);
		// The user panel starts hidden until updateLoginState decides which panel to show.
		userInfoLayout.setVisibility(View.GONE);

		avatarView = (ImageView) findView(R.id.mylogoIv);
		nameView = (TextView) findView(R.id.nameTv);
		pointView = (TextView) findView(R.id.pointTv);
		statusView = (TextView) findView(R.id.statusTv);
		exitView = (TextView) findView(R.id.exitTv);

		balanceItem = (ItemLayout) findView(R.id.itemLayout01_my);
		pointsItem = (ItemLayout) findView(R.id.itemLayout02_my);

		unpaidLayout = findView(R.id.numLL);
		unpaidView = (TextView) findView(R.id.numTv);
		unfilledLayout = findView(R.id.numLL2);
		unfilledView = (TextView) findView(R.id.numTv2);
		deliveryLayout = findView(R.id.numLL3);
		deliveryView = (TextView) findView(R.id.numTv3);
		commentLayout = findView(R.id.numLL4);
		commentView = (TextView) findView(R.id.numTv4);

		// 初始隐藏订单数目控件, 等UserInfo返回时再控制显示
		unpaidLayout.setVisibility(View.GONE);
		unfilledLayout.setVisibility(View.GONE);
		deliveryLayout.setVisibility(View.GONE);
		commentLayout.setVisibility(View.GONE);

		// Clicks on every id registered here are delivered to this fragment's onClick.
		setClickListeners(R.id.loginInfoLL, R.id.userInfoLL, R.id.exitTv);
		setClickListeners(R.id.collectGoodsLL, R.id.collectStoreLL, R.id.labelLL);
		setClickListeners(R.id.orderLL_0, R.id.clickLL_00, R.id.clickLL_01, R.id.clickLL_02,
				R.id.clickLL_03, R.id.clickLL_04);
		setClickListeners(R.id.itemLayout01_my, R.id.itemLayout02_my, R.id.itemLayout03_my,
				R.id.itemLayout04_my, R.id.itemLayout05_my, R.id.itemLayout06_my,
				R.id.itemLayout07_my, R.id.itemLayout08_my, R.id.itemLayout09_my,
				R.id.itemLayout10_my, R.id.itemLayout11_my);
	}

	/**
	 * Does nothing when logged out. Otherwise it shows the cached cookie data first, then requests
	 * fresh info with an empty parameter map.
	 */
	private void loadUserInfo() {
		if (LoginState.isLoggedIn()) {
			updateUserView();
			HashMap<String, String> params = new HashMap<>();
			ApiService.getUserInfo(params, new MyUserInfoCallback(this, getActivity(), false));
		}
	}

	void updateUserView() {
		// avatarView stays null until initViews runs, so calls made before onActivityCreated are
		// ignored.
		if (avatarView != null) {
			// 用户头像
			if (StringUtils.isNotEmpty(LoginState.getCookieData().logo)) {
				// Without a logo URL the default icon is set, so a previously shown avatar does
				// not stay on screen.
				ImageLoaderUtil.display(LoginState.getCookieData().logo, avatarView);
			} else {
				avatarView.setImageResource(R.drawable.my_icon_logo_default);
			}

			// 用户名字
			if (StringUtils.isNotEmpty(LoginState.getCookieData().nickname)) {
				nameView.setText(LoginState.getCookieData().nickname);
			} else {
				nameView.setText(NameUtils.format(LoginState.getCookieData().nickname));
			}

			// pointView holds the formatted mobile number, not points; points go to pointsItem
			// below.
			pointView.setText(PhoneUtils.formatMobile(LoginState.getCookieData().mobile));

			// 帐户余额
			balanceItem.setValue("￥" + LoginState.getCookieData().userMoney);

			// 积分数目
			pointsItem.setValue(LoginState.getCookieData().payPoint + "分");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Most entries run checkLogin first and open only when it returns true. Help, settings,
		// login, the exit sheet and the tab-2 switch skip the check.
		switch (v.getId()) {
			case R.id.userInfoLL:					// 修改用户信息
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(MyEditActivity.class);
				}
				break;
			case R.id.itemLayout01_my:      // 我的账单
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(MyTotalActivity.class);
				}
				break;
			case R.id.itemLayout02_my:      // 我的积分
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(PointActivity.class);
				}
				break;
			// The menu item and the goods shortcut both open the collection screen on tab 0; the
			// store shortcut opens tab 1.
			case R.id.itemLayout03_my:      // 我的收藏
			case R.id.collectGoodsLL:       // 收藏的商品
				openCollectTab(0);
				break;
			case R.id.collectStoreLL:       // 收藏的店铺
				openCollectTab(1);
				break;
			case R.id.itemLayout04_my:      // 我的地址
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(AddressActivity.class);
				}
				break;
			case R.id.itemLayout05_my:      // 优惠券
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(CouponTabActivity.class);
				}
				break;
			case R.id.itemLayout06_my:      // 消息中心
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(MessageActivity.class);
				}
				break;
			case R.id.itemLayout07_my:      // 商品评论
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(CommentTabActivity.class);
				}
				break;
			case R.id.itemLayout08_my:
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(TasteTabActivity.class);
				}
				break;
			case R.id.itemLayout09_my:      // 个人信息
				if (((BaseActivity) activity).checkLogin()) {
					openActivity(PersonActivity.class);
				}
				break;
			case R.id.itemLayout10_my:
				// Switches the main screen to tab 2 instead of opening an activity.
				MainActivity.selectTab(2);
				break;
			case R.id.itemLayout11_my:      // 帮助中心
				openActivity(HelpActivity.class);
				break;
			case R.id.titleRightTv:
				openActivity(MySetActivity.class);
				break;
			case R.id.exitTv:				// 退出登录
			    // The sheet has a single entry; the logout itself happens in ExitDialogListener.
			    DialogUtils.showActionSheet(activity, new String[] {"退出帐号"}, new ExitDialogListener(this));
			    break;
			// Order shortcuts map to OrderActivity tabs in sequence: orderLL_0 is tab 0, and
			// clickLL_00 through clickLL_04 are tabs 1 to 5.
			case R.id.orderLL_0:
				openOrderTab(0);
				break;
			case R.id.clickLL_00:
				openOrderTab(1);
				break;
			case R.id.clickLL_01:
				openOrderTab(2);
				break;
			case R.id.clickLL_02:
				openOrderTab(3);
				break;
			case R.id.clickLL_03:
				openOrderTab(4);
				break;
			case R.id.clickLL_04:
				openOrderTab(5);
				break;
			case R.id.loginInfoLL:			// 登录
				openActivity(LoginActivity.class);
				break;
		}
	}

	/**
	 * 打开我的收藏选项卡
	 * @param index 选项卡序号
	 */
	private void openCollectTab(int index) {
		if (((BaseActivity) activity).checkLogin()) {
			Intent intent = new Intent(getActivity(), CollectTabActivity.class);
			// The tab number travels under the extra key "index".
			intent.putExtra("index", index);
			startActivity(intent);
		}
	}

	/**
	 * 打开我的订单
	 * @param index 订单选项卡序号
	 */
	private void openOrderTab(int index) {
		if (((BaseActivity) activity).checkLogin()) {
			// The index selects which tab OrderActivity opens on.
			OrderActivity.launch(getActivity(), index);
		}
	}

	/**
	 * 根据登录状态刷新界面
	 */
	void updateLoginState(boolean loggedIn) {
		// userInfoLayout is null before initViews, so early calls change nothing.
		if (userInfoLayout != null) {
			// Logged in, the avatar loads from cookie data and the user panel and exit link
			// appear. Logged out, the login prompt appears and the balance, points and all four
			// order badges are cleared, so no previous user's values remain.
			if (loggedIn) {
				// 用户已登录
				ImageLoaderUtil.display(LoginState.getCookieData().logo, avatarView);
				userInfoLayout.setVisibility(View.VISIBLE);
				loginInfoLayout.setVisibility(View.GONE);
				exitView.setVisibility(View.VISIBLE);
			} else {
				// 用户未登录
				loginInfoLayout.setVisibility(View.VISIBLE);
				userInfoLayout.setVisibility(View.GONE);
				exitView.setVisibility(View.GONE);
				balanceItem.setValue("");
				pointsItem.setValue("");
				unpaidLayout.setVisibility(View.GONE);
				unfilledLayout.setVisibility(View.GONE);
				deliveryLayout.setVisibility(View.GONE);
				commentLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs the same refresh as onShow without the tab check, so returning to this fragment,
		// for example from LoginActivity, updates the panel.
		updateLoginState(LoginState.isLoggedIn());
		loadUserInfo();
	}
}
