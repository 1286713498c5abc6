/*
 * Checks the checkout screen reached from the cart: the per-shop summary, address and pickup
 * choices, coupons, and payment. checkout selects the wanted cart lines, opens the cart, taps
 * checkout and builds the PayCheckActivity that starts. pick taps a row in a picker screen that
 * the checkout opens, and the choice shows up back on the checkout screen. submit and result
 * confirm the payment and return the PayResultActivity intent. Server orders, coupons, cart lines
 * and balance are then checked against sums worked out from the cart prices.
 */
package com.renveto.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renveto.storage.AppSettings;
import com.renveto.ui.MainActivity;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Shadows;

public class PayCheckActivityTest extends CartTest {
	/** Logs in, leaves only the given cart lines selected and checks them out. */
	private static PayCheckActivity checkout(String... cartIds) throws Exception {
		logIn();
		for (String id : new String[] {"1", "2", "3"}) AppSettings.getInstance().setCartSelect(id, false);
		for (String id : cartIds) AppSettings.getInstance().setCartSelect(id, true);
		MainActivity main = openCart();
		((View) main.findViewById(R.id.checkAll).getParent()).findViewById(R.id.confirmTv).performClick();
		PayCheckActivity check = next(main);
		// The address name is filled in once the screen's data has loaded, so text in it marks the
		// screen as ready.
		await(() -> text(check, R.id.usernameTv).length() > 0);
		return check;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps row position of a picker screen's list (pull-to-refresh or plain). */
	private static void pick(Activity screen, int position) throws InterruptedException {
		// Picker screens use either ptrLv or lv. For the pull-to-refresh view, the inner ListView
		// holds the adapter.
		View v = screen.findViewById(R.id.ptrLv) != null ? screen.findViewById(R.id.ptrLv) : screen.findViewById(R.id.lv);
		ListView list = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
		// Waits until the adapter has more rows than the position. The row is rendered fresh, and
		// its position is passed as the id as well.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		list.performItemClick(row(list, position), position, position);
	}

	/** Submits, confirms the given question, and waits for the result screen it starts. */
	private static Intent submit(PayCheckActivity check, String question) throws Exception {
		check.findViewById(R.id.confirmTv).performClick();
		assertEquals(question, dialog());
		confirmDialog();
		return result(check);
	}

	private static Intent result(PayCheckActivity check) throws Exception {
		await(() -> Shadows.shadowOf(check).peekNextStartedActivity() != null);
		// Consumes the intent and checks that it starts PayResultActivity. Callers read isok and
		// msg from its extras.
		Intent result = Shadows.shadowOf(check).getNextStartedActivity();
		assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
		return result;
	}

	@Test
	public void checkoutShowsTheSelectionAndTheDefaultAddressWhichCanBeChanged() throws Exception {
		PayCheckActivity check = checkout("1", "2", "3");
		String shops = texts(check.findViewById(R.id.listView));
		// Shop 0: 198 × 2 + 128 = 524 passes the 299 free-shipping mark, so postage is empty. With
		// 118.8 of tax its total is 642.8.
		assertTrue(shops, shops.contains("酒窖\n满299元包邮\n波尔多红葡萄酒\n750ml\n￥\n198.00\nx\n2\n霞多丽白葡萄酒\n\n￥\n128.00\nx\n1\n"
				+ "运费\n\n税费\n118.8\n共\n3\n件商品 合计：￥\n642.8\n"));
		// Shop 1: 88 plus 8 postage = 96, and 642.8 + 96 = 738.8 overall.
		assertTrue(shops, shops.contains("咖啡馆\n蓝山咖啡豆\n\n￥\n88.00\nx\n1\n运费\n8\n共\n1\n件商品 合计：￥\n96\n"));
		assertEquals("￥738.8", text(check, R.id.amountTv));
		assertEquals("张三  13800138000", text(check, R.id.usernameTv));
		assertEquals("东长安街1号", text(check, R.id.addressTv));
		// Self pickup is hidden when the order spans several shops, and the text says why.
		assertEquals(View.GONE, check.findViewById(R.id.shopAddressLL).getVisibility());
		assertEquals("订单存在多个店铺，暂无法选择自提", text(check, R.id.shopAddressTv));
		check.findViewById(R.id.addressLL).performClick();
		// Picking row 1 of the address list replaces the address shown.
		pick(next(check), 1);
		assertEquals("李四  13900139000", text(check, R.id.usernameTv));
	}

	@Test
	public void withoutAnAddressSubmitAsksForOne() throws Exception {
		// With an empty address list the name shows the add-address prompt, and submitting stops
		// at a dialog.
		data().add("addresses", new JsonArray());
		PayCheckActivity check = checkout("3");
		assertEquals("新增收货地址", text(check, R.id.usernameTv));
		check.findViewById(R.id.confirmTv).performClick();
		assertEquals("请选择收货地址", dialog());
	}

	@Test
	public void selfPickupDropsPostageNeedsAPickupPointAndKeepsTheCoupon() throws Exception {
		PayCheckActivity check = checkout("2");
		assertEquals("店铺自提", text(check, R.id.shopAddressTv));
		assertEquals("￥138", text(check, R.id.amountTv));
		check.findViewById(R.id.shopAddressCb).performClick();
		assertEquals("￥128", text(check, R.id.amountTv));
		assertEquals("选择店铺自提地址", text(check, R.id.usernameTv));
		// With pickup on, the address slot asks for a pickup point, and submitting is refused
		// until one is picked.
		check.findViewById(R.id.confirmTv).performClick();
		assertEquals("请选择自提点地址", dialog());
		check.findViewById(R.id.addressLL).performClick();
		pick(next(check), 0);
		assertEquals("酒窖东城店  01065000001", text(check, R.id.usernameTv));
		check.findViewById(R.id.couponTv).performClick();
		// Coupon row 1 takes 10 off, giving 118. Turning pickup off adds the 10 postage back (128)
		// and turning it on again gives 118, so the coupon survives the toggles.
		pick(next(check), 1);
		assertEquals("￥118", text(check, R.id.amountTv));
		check.findViewById(R.id.shopAddressCb).performClick();
		assertEquals("￥128", text(check, R.id.amountTv));
		check.findViewById(R.id.shopAddressCb).performClick();
		assertEquals("￥118", text(check, R.id.amountTv));
		Intent result = submit(check, "确定自提？");
		assertTrue(result.getBooleanExtra("isok", false));
		assertEquals("订单支付成功", result.getStringExtra("msg"));
		JsonObject order = lastOrder();
		assertEquals("2", order.get("OrderType").getAsString());
		assertEquals("王府井大街8号", order.get("Address").getAsString());
		assertEquals("118.00", order.get("OrderAmount").getAsString());
		assertEquals("1", order.get("PayStatus").getAsString());
		assertEquals("382.00", balance());
		assertNull(find("carts", "CartId", "2"));
	}

	@Test
	public void couponIsDeductedAndBalancePaysTheOrders() throws Exception {
		PayCheckActivity check = checkout("2", "3");
		assertEquals("￥234", text(check, R.id.amountTv));
		check.findViewById(R.id.couponTv).performClick();
		pick(next(check), 1);
		assertEquals("满100减10", text(check, R.id.couponTv));
		assertEquals("￥224", text(check, R.id.amountTv));
		Intent result = submit(check, "确定支付 ？");
		assertTrue(result.getBooleanExtra("isok", false));
		assertEquals("276.00", balance());
		assertEquals("1", find("coupons", "CouponId", "1").get("Status").getAsString());
		JsonArray orders = data().getAsJsonArray("orders");
		// One order is made per shop. The coupon lands on the first (138 − 10 = 128.00), and both
		// orders share one order number.
		JsonObject first = orders.get(orders.size() - 2).getAsJsonObject();
		assertEquals("10.00", first.get("CouponMoney").getAsString());
		assertEquals("128.00", first.get("OrderAmount").getAsString());
		assertEquals(first.get("OrderSn"), lastOrder().get("OrderSn"));
		assertEquals("1", lastOrder().get("PayStatus").getAsString());
	}

	@Test
	public void tooLittleBalanceShowsTheServerMessageAndLeavesTheOrderUnpaid() throws Exception {
		PayCheckActivity check = checkout("1", "2", "3");
		// 738.8 exceeds the 500.00 balance. Orders of 642.80 and 96.00 are still created and left
		// unpaid, and the server's message is shown.
		Intent result = submit(check, "确定支付 ？");
		assertFalse(result.getBooleanExtra("isok", true));
		assertEquals("账户余额不足", result.getStringExtra("msg"));
		JsonArray orders = data().getAsJsonArray("orders");
		assertEquals("642.80", orders.get(orders.size() - 2).getAsJsonObject().get("OrderAmount").getAsString());
		assertEquals("96.00", lastOrder().get("OrderAmount").getAsString());
		assertEquals("0", lastOrder().get("PayStatus").getAsString());
		assertEquals("500.00", balance());
	}

	@Test
	public void alipayFromCheckoutEndsUnpaid() throws Exception {
		PayCheckActivity check = checkout("3");
		// Alipay from checkout creates the order but ends in failure, leaving it unpaid.
		check.findViewById(R.id.pay4Alipay).performClick();
		check.findViewById(R.id.confirmTv).performClick();
		Intent result = result(check);
		assertFalse(result.getBooleanExtra("isok", true));
		assertEquals("订单支付失败", result.getStringExtra("msg"));
		assertEquals("0", lastOrder().get("PayStatus").getAsString());
	}
}
