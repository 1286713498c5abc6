/*
 * Robolectric tests that change orders on the shop server: cancelling and confirming receipt, both
 * from the list and from the detail screen. Each test works on a different order, so none depends
 * on another's changes. Screens and dialogs are opened and awaited through the OrderActivityTest
 * helpers.
 */
package com.renveto.ui.my.order;

import static com.renveto.ui.my.order.OrderActivityTest.card;
import static com.renveto.ui.my.order.OrderActivityTest.detail;
import static com.renveto.ui.my.order.OrderActivityTest.dialog;
import static com.renveto.ui.my.order.OrderActivityTest.ids;
import static com.renveto.ui.my.order.OrderActivityTest.tab;
import static com.renveto.ui.my.order.OrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renveto.ShopTest;
import com.youzi.yz.R;

import org.junit.Test;

/** Cancelling and confirming receipt change the server's orders (each test its own order). */
public class OrderChangeTest extends ShopTest {
	@Test
	public void cancelAnUnpaidOrderFromTheListClosesItAndReloads() throws Exception {
		logIn();
		OrderActivity a = tab(1);
		card(a, "1001").findViewById(R.id.cancelTv).performClick();
		// The confirmation dialog must be accepted before the request is sent, and the success
		// dialog is awaited before the reload is checked.
		dialog("取消订单？").findViewById(R.id.bt_confirm).performClick();
		dialog("取消成功");
		// After the reload, the closed order leaves the unpaid tab, and a fresh detail screen
		// shows it as closed.
		await(() -> !ids(a).contains("1001"));
		assertFalse(ids(a).contains("1001"));
		assertEquals("订单状态：已关闭", text(detail("1001"), R.id.orderStatusTv));
	}

	@Test
	public void confirmReceiptFromTheListCompletesTheOrderAndReloads() throws Exception {
		logIn();
		OrderActivity a = tab(3);
		card(a, "1003").findViewById(R.id.confirmTv).performClick();
		dialog("确定收货？").findViewById(R.id.bt_confirm).performClick();
		dialog("收货成功");
		await(() -> !ids(a).contains("1003"));
		assertFalse(ids(a).contains("1003"));
		assertEquals("订单状态：已完成", text(detail("1003"), R.id.orderStatusTv));
	}

	@Test
	public void cancelFromTheDetailClosesThePageOnceAndOnlyOnce() throws Exception {
		logIn();
		// needRefresh is static and could be left true by another test, so it is cleared first to
		// make the assertion below meaningful.
		OrderActivity.needRefresh = false;
		OrderDetailActivity a = detail("1007");
		a.findViewById(R.id.leftTv).performClick();
		dialog("取消订单？").findViewById(R.id.bt_confirm).performClick();
		// Dismissing the success dialog finishes the detail screen and sets the list's refresh
		// flag.
		dialog("取消成功").findViewById(R.id.bt_confirm).performClick();
		assertTrue(a.isFinishing());
		assertTrue(OrderActivity.needRefresh);
		// Cancelling the now-closed order a second time is refused by the server.
		a.cancelOrder(a.order);
		dialog("该订单不能取消");
	}

	@Test
	public void confirmReceiptFromTheDetailMarksItDone() throws Exception {
		logIn();
		OrderDetailActivity a = detail("1008");
		// Confirming receipt from the detail screen goes straight to the success dialog here, with
		// no confirmation dialog awaited.
		a.findViewById(R.id.rightTv).performClick();
		dialog("收货成功");
		assertEquals("已完成", text(a, R.id.rightTv));
		// The button turns into a plain 已完成 label with no click listener, so receipt cannot be
		// confirmed twice.
		assertFalse(a.findViewById(R.id.rightTv).hasOnClickListeners());
		assertEquals("发货状态：已收货", text(detail("1008"), R.id.shippingStatusTv));
	}
}
