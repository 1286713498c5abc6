/*
 * Checks the select modes of the address list, the pickup-point list and the coupon list.
 * startForSelect is called on a bare caller activity with a callback that stores the chosen item,
 * and the started screen is built with next. A valid row tap must hand its item to the callback
 * and finish the screen, while an invalid one shows a dialog and leaves both untouched.
 */
package com.renveto.ui.my.address;

import static com.renveto.ui.my.Screen.dialog;
import static com.renveto.ui.my.Screen.next;
import static com.renveto.ui.my.Screen.tapRow;
import static com.renveto.ui.my.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.renveto.ShopTest;
import com.renveto.bean.Address;
import com.renveto.bean.Coupon;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Choosing an address, a pickup point and a coupon for an order. */
public class OrderChoiceTest extends ShopTest {
	/**
	 * One-element arrays let the callback lambdas, which can only capture effectively final
	 * variables, write the chosen item into slot 0.
	 */
	final Address[] address = new Address[1];
	final Coupon[] coupon = new Coupon[1];
	/**
	 * JUnit makes a new instance per test, so each test gets its own caller activity and empty
	 * slots.
	 */
	final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void aTappedAddressIsReturnedAndTheListCloses() throws Exception {
		logIn();
		AddressActivity.startForSelect(caller, a -> address[0] = a);
		AddressActivity select = next(caller);
		await(() -> select.addresses.size() == 2);
		assertTrue(texts(select).contains("选择收货地址"));
		// Row 1 is the second address, 李四.
		tapRow((ListView) select.findViewById(R.id.lv), 1);
		assertEquals("李四", address[0].Consignee);
		assertTrue(select.isFinishing());
	}

	@Test
	public void aShopsPickupPointIsReturnedAndAShopWithoutOnesSaysSo() throws Exception {
		logIn();
		ShopAddressActivity.startForSelect(caller, "1", a -> address[0] = a);
		ShopAddressActivity select = next(caller);
		await(() -> select.addresses.size() == 2);
		assertTrue(texts(select).contains("酒窖徐汇店  02165000002\n上海上海徐汇区\n天钥桥路9号"));
		tapRow((ListView) select.findViewById(R.id.lv), 1);
		assertEquals("102", address[0].AddressId);
		assertTrue(select.isFinishing());

		// Shop "2" has no pickup points, so its list shows the empty text instead of rows.
		ShopAddressActivity.startForSelect(caller, "2", a -> address[0] = null);
		ShopAddressActivity none = next(caller);
		await(() -> texts(none).contains("该商家暂无自提点"));
	}

	@Test
	public void anUnusedCouponWithinItsConditionIsTaken() throws Exception {
		logIn();
		// 150f is the order total that each coupon's condition is checked against.
		CouponSelectActivity.startForSelect(caller, 150f, c -> coupon[0] = c);
		CouponSelectActivity select = next(caller);
		await(() -> !select.coupons.isEmpty());
		// Only the unused coupons within their time are offered.
		assertEquals(2, select.coupons.size());
		// getRefreshableView gives the ListView inside the pull-to-refresh view, which tapRow
		// needs.
		tapRow(select.listView.getRefreshableView(), 1);
		assertEquals("1", coupon[0].CouponId);
		assertTrue(select.isFinishing());
	}

	@Test
	public void aCouponOverTheTotalUsedOrExpiredShowsWhy() throws Exception {
		logIn();
		CouponSelectActivity.startForSelect(caller, 150f, c -> coupon[0] = c);
		CouponSelectActivity select = next(caller);
		await(() -> !select.coupons.isEmpty());
		ListView list = select.listView.getRefreshableView();
		// Row 2's condition is above the 150 total.
		tapRow(list, 2);
		assertEquals("消费金额不满足条件，请重新选择", dialog());
		// Two coupons whose condition is 0 are appended, one with Status "0" and the earlier
		// Endtime, one with Status "1". showCoupons redraws the list so that they become rows 3
		// and 4.
		select.coupons.add(coupon("0", "1609459200"));
		select.coupons.add(coupon("1", "4102444800"));
		select.showCoupons();
		tapRow(list, 3);
		assertEquals("优惠券已过期", dialog());
		tapRow(list, 4);
		assertEquals("优惠券已使用", dialog());
		// None of the rejected taps reached the callback, and the screen stays open.
		assertNull(coupon[0]);
		assertFalse(select.isFinishing());
	}

	/**
	 * The condition is 0 and the price 5, so only the status and the end time can reject this
	 * coupon.
	 */
	static Coupon coupon(String status, String end) {
		Coupon c = new Coupon();
		c.Status = status;
		c.Endtime = end;
		c.CondPrice = "0";
		c.Price = "5";
		return c;
	}
}
