/*
 * Robolectric tests for the coupon tabs, the points screen and exchanging points for a coupon
 * against the local shop server. Coupon tabs are fragments inside a view pager, so they are looked
 * up by the pager's fragment tag. The exchange test runs in order: spend 100 of 120 points, get
 * refused with the 20 that remain, then find the bought coupon in the unused tab and the spending
 * at the top of the points records. The paging test loads page one, clears the cookies, and checks
 * that refused next pages leave both counters at 1.
 */
package com.renveto.ui.my.message;

import static com.renveto.ui.my.Screen.confirmDialog;
import static com.renveto.ui.my.Screen.dialog;
import static com.renveto.ui.my.Screen.next;
import static com.renveto.ui.my.Screen.row;
import static com.renveto.ui.my.Screen.tapRow;
import static com.renveto.ui.my.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renveto.AppConfig;
import com.renveto.ShopTest;
import com.renveto.bean.Coupon;
import com.renveto.storage.LoginState;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import x.jseven.base.WebActivity;

/** My coupons, my points and exchanging points for a coupon. */
public class PointCouponTest extends ShopTest {
	/**
	 * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". Tab 0 is
	 * therefore found under that prefix followed by R.id.pager and ":0". The lookup returns null
	 * for a page the pager has not created.
	 */
	static CouponFragment tab(CouponTabActivity activity, int i) {
		return (CouponFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
	}

	@Test
	public void aFailedNextPageIsAskedForAgainOnTheNextPullUp() throws Exception {
		logIn();
		PointActivity points = Robolectric.buildActivity(PointActivity.class).setup().get();
		CouponFragment coupons = tab(Robolectric.buildActivity(CouponTabActivity.class).setup().get(), 0);
		// Waits until both first pages have rows, so that clearing the cookies afterwards affects
		// only the pull-ups.
		await(() -> !points.items.isEmpty() && !coupons.coupons.isEmpty());
		LoginState.resetCookies(); // the next pages' requests are refused: 请先登录
		new PointRefreshListener(points).onPullUpToRefresh(points.listView);
		new CouponRefreshListener(coupons).onPullUpToRefresh(coupons.listView);
		await(() -> texts(points.emptyLayout).contains("请先登录") && texts(coupons.emptyLayout).contains("请先登录"));
		// Refused next pages leave both page counters at 1.
		assertEquals("1 1", points.page + " " + coupons.page);
	}

	@Test
	public void myCouponsShowAllUnusedUsedAndExpiredInTheirLooks() throws Exception {
		logIn();
		CouponTabActivity activity = Robolectric.buildActivity(CouponTabActivity.class).setup().get();
		// The four tabs are all, unused, used and expired, matching the test name and the
		// assertions below.
		CouponFragment[] tabs = {tab(activity, 0), tab(activity, 1), tab(activity, 2), tab(activity, 3)};
		// Each tab loads its own list: wait for all four.
		await(() -> tabs[0].coupons.size() > 0 && tabs[1].coupons.size() > 0 && tabs[2].coupons.size() > 0
				&& tabs[3].coupons.size() > 0);
		// The used and expired tabs each hold one coupon, so the all tab holds exactly two more
		// than the unused tab.
		assertEquals(tabs[1].coupons.size() + 2, tabs[0].coupons.size());
		assertEquals("0", tabs[1].coupons.get(0).Status);
		assertEquals(R.drawable.bg_coupon_red, look(tabs[1], 0, R.id.itemLL));
		// Row 1 is the first unused coupon. Its status stamp is GONE, while used and expired
		// coupons show a stamp image.
		assertEquals(View.GONE, row(tabs[1].listView.getRefreshableView(), 1).findViewById(R.id.statusIv).getVisibility());
		assertEquals(1, tabs[2].coupons.size());
		assertEquals(R.drawable.icon_coupon_used, look(tabs[2], 0, R.id.statusIv));
		assertEquals(1, tabs[3].coupons.size());
		assertEquals(R.drawable.icon_coupon_outtime, look(tabs[3], 0, R.id.statusIv));
		assertEquals(R.drawable.bg_coupon_gray, look(tabs[3], 0, R.id.itemLL));
		assertTrue(texts(row(tabs[2].listView.getRefreshableView(), 1)).contains("￥5\n满50减5\n有效期："));
	}

	/** The drawable that a coupon row's view shows (its image, or else its background). */
	static int look(CouponFragment tab, int coupon, int id) {
		// The coupon is offset by one because coupon 0 sits at adapter position 1. The lookup goes
		// to the drawable of an ImageView, or to the background of any other view, and then takes
		// the resource id that drawable was loaded from.
		View v = row(tab.listView.getRefreshableView(), coupon + 1).findViewById(id);
		return Shadows.shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void myPointsShowTheBalanceTheRecordsAndTheRules() throws Exception {
		logIn();
		PointActivity points = Robolectric.buildActivity(PointActivity.class).setup().get();
		await(() -> !points.items.isEmpty());
		// The balance shown is exactly the payPoint string held in the login cookie data.
		assertEquals(LoginState.getCookieData().payPoint, ((TextView) points.findViewById(R.id.pointTv)).getText().toString());
		ListView list = points.listView.getRefreshableView();
		// The second-to-last adapter position holds the registration bonus record, with its date
		// and +100 points.
		assertTrue(texts(row(list, list.getAdapter().getCount() - 2)).contains("注册赠送\n2024-01-01"));
		assertTrue(texts(row(list, list.getAdapter().getCount() - 2)).contains("+100分"));
		// The title's right text opens the rules page in a WebActivity at AppConfig.pageId9Url.
		points.findViewById(R.id.titleRightTv).performClick();
		Intent rules = Shadows.shadowOf(points).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals(AppConfig.pageId9Url, rules.getStringExtra("extra_url"));
	}

	@Test
	public void pointsBuyACouponWhileTheyLast() throws Exception {
		logIn();
		PointActivity points = Robolectric.buildActivity(PointActivity.class).setup().get();
		// The account starts with 120 points, so the first exchange below leaves 120 - 100 = 20.
		assertEquals("120", ((TextView) points.findViewById(R.id.pointTv)).getText().toString());
		points.findViewById(R.id.tipTv).performClick();
		Point2CouponActivity exchange = next(points);
		await(() -> exchange.items.size() == 2);
		ListView list = exchange.listView.getRefreshableView();
		assertTrue(texts(row(list, 1)).contains("￥10\n积分兑换10元券\n优惠券有效期：30天\n100分"));
		// Tapping the first offer asks for confirmation with its point cost before anything is
		// spent.
		tapRow(list, 1);
		assertEquals("使用100积分兑换优惠券？", dialog());
		confirmDialog();
		await(() -> "兑换成功".equals(dialog()));
		assertEquals("兑换成功", dialog());
		// The stored balance is updated from the answer, and is compared as a number with no
		// tolerance.
		assertEquals(20f, Float.parseFloat(LoginState.getCookieData().payPoint), 0);

		// With 20 points left, the second offer is refused with 积分不足.
		tapRow(list, 2);
		confirmDialog();
		await(() -> "积分不足".equals(dialog()));
		assertEquals("积分不足", dialog());

		CouponTabActivity mine = Robolectric.buildActivity(CouponTabActivity.class).setup().get();
		CouponFragment unused = tab(mine, 1);
		await(() -> !unused.coupons.isEmpty());
		boolean found = false;
		// The |= keeps found true once any unused coupon has the bought coupon's name.
		for (Coupon c : unused.coupons) found |= "积分兑换10元券".equals(c.TypeName);
		assertTrue(found);
		PointActivity after = Robolectric.buildActivity(PointActivity.class).setup().get();
		await(() -> !after.items.isEmpty());
		// The newest points record comes first and names the coupon that was bought.
		assertEquals("兑换优惠券积分兑换10元券", after.items.get(0).Brief);
	}
}
