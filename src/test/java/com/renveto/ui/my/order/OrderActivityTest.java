/*
 * Robolectric tests for the order list, its status tabs, the order cards and the order detail
 * screen against the local shop server. Static helpers open a list or detail screen and wait for
 * its data, find an order's card by id, flatten a view tree into its visible texts and wait for a
 * dialog by its content. OrderChangeTest reuses these helpers. A card's text is compared as one
 * flattened list, so any change to a card's layout order or visibility changes the expected
 * strings.
 */
package com.renveto.ui.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.bean.Order;
import com.renveto.bean.OrderPro;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.ui.cart.PayActivity;
import com.renveto.ui.my.collect.CommentAddActivity;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import x.jseven.base.WebActivity;

public class OrderActivityTest extends ShopTest {
	/** The texts of the shown TextViews under a view, in layout order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE) return out;
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/**
	 * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
	 * has that id.
	 */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The latest dialog, once it shows this content. */
	public static Dialog dialog(String content) throws InterruptedException {
		// A dialog with different content does not satisfy the wait, so an earlier dialog still on
		// top cannot be mistaken for this one. The returned dialog lets callers tap its buttons.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null
				&& content.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString()));
		assertEquals(content, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
		return ShadowDialog.getLatestDialog();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start and resume, so the screen has started
		// loading its data on return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static Intent started(Activity a, Class<?> type) {
		// Takes the next intent that the activity started and checks its target class. If nothing
		// was started, the intent is null and getComponent fails.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static OrderActivity tab(int type) throws InterruptedException {
		// The "type" extra picks the tab: 0 is all orders, 1 to 4 are the status tabs, and 5 is a
		// tab that lists nothing here. The wait ends once the empty layout is hidden or says there
		// are no orders.
		OrderActivity a = start(OrderActivity.class, new Intent().putExtra("type", type));
		await(() -> a.emptyLayout.getVisibility() != View.VISIBLE || texts(a.emptyLayout).contains("暂无订单记录"));
		return a;
	}

	static List<String> ids(OrderActivity a) {
		List<String> ids = new ArrayList<>();
		// Ids come in the order of the loaded orders list, which is also the adapter's row order.
		for (Order o : a.orders) ids.add(o.OrderId);
		return ids;
	}

	static View card(OrderActivity a, String id) {
		ListView lv = a.listView.getRefreshableView();
		// Rows follow the header views, so an order's position is the header count plus its index.
		// For an unknown id, indexOf gives -1, which points at the position just before the first
		// order.
		return lv.getAdapter().getView(lv.getHeaderViewsCount() + ids(a).indexOf(id), null, lv);
	}

	static View goods(View card, int i) {
		// Each card holds its own nested ListView of goods, with no header offset.
		ListView lv = card.findViewById(R.id.listview);
		return lv.getAdapter().getView(i, null, lv);
	}

	static OrderDetailActivity detail(String id) throws InterruptedException {
		OrderDetailActivity a = start(OrderDetailActivity.class, new Intent().putExtra("id", id));
		// The screen is ready once its order has arrived. The goods list and the labels can fill
		// in later.
		await(() -> a.order != null);
		return a;
	}

	@Test
	public void myOrdersShowEachOrderCardWithItsStatusAndButtons() throws Exception {
		logIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// selectTab is static and switches the home screen to tab index 4, after which the order
		// shortcut view must appear.
		MainActivity.selectTab(4);
		await(() -> main.findViewById(R.id.orderLL_0) != null);
		main.findViewById(R.id.orderLL_0).performClick();
		OrderActivity a = start(OrderActivity.class, started(main, OrderActivity.class));
		await(() -> a.orders.size() > 0);
		assertEquals("我的订单", text(a, R.id.title));
		// Each entry holds an order id and its card's flattened texts. Order 1001 shows tax,
		// postage and a coupon, while the others show free or fixed postage. The list runs from
		// the highest order id down.
		String[][] cards = {
				{"1008", "[茶庄, 1件商品，合计：, ￥66.00, 包邮, , 已发货, 确定收货]"},
				{"1007", "[咖啡馆, 2件商品，合计：, ￥176.00, 包邮, , 等待用户付款, 取消订单, 立即付款]"},
				{"1006", "[茶庄[品鉴], 3件商品，合计：, ￥198.00, 包邮, , 订单已确定，准备发货]"},
				{"1005", "[茶庄, 1件商品，合计：, ￥74.00, 邮费8元, , 订单已关闭]"},
				{"1004", "[酒窖, 2件商品，合计：, ￥326.00, 包邮, , 订单已完成]"},
				{"1003", "[酒窖, 1件商品，合计：, ￥128.00, 包邮, , 已发货, 确定收货]"},
				{"1002", "[咖啡馆[自提], 1件商品，合计：, ￥88.00, 包邮, , 已付款，等待卖家发货]"},
				{"1001", "[酒窖, 2件商品，合计：, ￥401.00, 税费5元，邮费10元, ，优惠券10元, 等待用户付款, 取消订单, 立即付款]"}};
		assertEquals(cards.length, a.orders.size());
		for (int i = 0; i < cards.length; i++) {
			assertEquals(cards[i][0], a.orders.get(i).OrderId);
			// List.toString gives the "[a, b]" form used in the expected strings.
			assertEquals(cards[i][1], texts(card(a, cards[i][0])).toString());
		}
		assertEquals("[波尔多红葡萄酒, 750ml, ￥198.00, 数量：2]", texts(goods(card(a, "1001"), 0)).toString());
	}

	@Test
	public void eachTabListsItsOrdersAndAnEmptyTabSaysSo() throws Exception {
		logIn();
		// Index 0 is left blank because tab 0, the all list, is checked by the other tests. Each
		// entry is the tab title followed by its order ids.
		String[] expected = {"", "待付款 [1007, 1001]", "待发货 [1006, 1002]", "待收货 [1008, 1003]", "待评价 [1004]"};
		for (int type = 1; type < expected.length; type++) {
			OrderActivity a = tab(type);
			assertEquals(expected[type], text(a, R.id.title) + " " + ids(a));
		}
		OrderActivity returns = tab(5);
		assertTrue(returns.orders.isEmpty());
		assertTrue(texts(returns.emptyLayout).contains("暂无订单记录"));
	}

	@Test
	public void payOpensPayAndTheCommentButtonOpensTheCommentScreen() throws Exception {
		logIn();
		OrderActivity unpaid = tab(1);
		// On an unpaid card the confirm button is the pay button. It passes the whole order as the
		// serializable "order" extra.
		card(unpaid, "1007").findViewById(R.id.confirmTv).performClick();
		assertEquals("1007", ((Order) started(unpaid, PayActivity.class).getSerializableExtra("order")).OrderId);

		OrderActivity toComment = tab(4);
		View card = card(toComment, "1004");
		// Only goods still waiting for a comment show the button, so the second item of order 1004
		// hides it.
		assertEquals(View.GONE, goods(card, 1).findViewById(R.id.commentTv).getVisibility());
		goods(card, 0).findViewById(R.id.commentTv).performClick();
		Intent comment = started(toComment, CommentAddActivity.class);
		// The comment screen gets the order goods id, goods id and store id as strings.
		assertEquals("4 101 1", comment.getStringExtra("order_goods_id") + " " + comment.getStringExtra("goods_id") + " "
				+ comment.getStringExtra("store_id"));
	}

	@Test
	public void orderDetailShowsTheOrderAndPays() throws Exception {
		logIn();
		OrderActivity list = tab(0);
		card(list, "1001").performClick();
		OrderDetailActivity a = start(OrderDetailActivity.class, started(list, OrderDetailActivity.class));
		await(() -> a.order != null && a.order.GoodsList != null && text(a, R.id.usernameTv).length() > 0);
		// The hour of the order time is masked to hh, so that only the date and minutes are
		// compared.
		assertEquals("[返回, 订单详情, 张三   13800138000, 上海上海徐汇区, 漕溪北路88号, 订单号：20231120001001, 订单状态：未确定, "
				+ "支付方式：平台支付, 支付状态：未支付, 下单时间：2023-11-20 hh:00, 波尔多红葡萄酒, 750ml, ￥396.00, ×2, , ×2, , ￥396.00, "
				+ "税费5元，邮费10元, ，优惠券10元, 订单金额：￥401.00, 取消订单, 立即支付]", texts(a.findViewById(android.R.id.content))
				.toString().replaceAll("2023-11-20 \\d\\d:00", "2023-11-20 hh:00"));
		// A line total is price times quantity: 19.90 × 3 gives ￥59.70, with two decimals.
		OrderPro cents = new OrderPro();
		cents.GoodsPrice = "19.90";
		cents.GoodsNumber = "3";
		View line = new OrderDetailGoodsAdapter(a, List.of(cents)).getView(0, null, a.findViewById(R.id.listView));
		assertEquals("￥59.70", ((TextView) line.findViewById(R.id.totalTv)).getText().toString());
		a.findViewById(R.id.rightTv).performClick();
		assertEquals("1001", ((Order) started(a, PayActivity.class).getSerializableExtra("order")).OrderId);
	}

	@Test
	public void detailButtonsFollowTheStateAndTrackingOpensItsPage() throws Exception {
		logIn();
		OrderDetailActivity shipped = detail("1003");
		assertEquals("查看物流 确定收货", text(shipped, R.id.leftTv) + " " + text(shipped, R.id.rightTv));
		shipped.findViewById(R.id.leftTv).performClick();
		Intent web = started(shipped, WebActivity.class);
		// The tracking page opens in a WebActivity, titled 查看物流, with the order's tracking number
		// in the address.
		assertEquals("查看物流 http://m.kuaidi100.com/result.jsp?nu=SF1003", web.getStringExtra("extra_title") + " " + web.getStringExtra("extra_url"));

		OrderDetailActivity toShip = detail("1002");
		assertEquals("[订单号：20231120001002 [自提], 支付方式：余额支付, 发货状态：未发货]", List.of(text(toShip, R.id.orderIdTv),
				text(toShip, R.id.payTypeTv), text(toShip, R.id.shippingStatusTv)).toString());
		// A paid order waiting for shipment shows no action bar at all.
		assertEquals(View.GONE, toShip.findViewById(R.id.actionLL).getVisibility());
		for (String id : new String[] {"1004", "1005"}) {
			OrderDetailActivity a = detail(id);
			// For completed and closed orders the action bar shows no visible text. This passes
			// whether the bar is hidden or left empty, because texts skips hidden views.
			assertTrue(id, texts(a.findViewById(R.id.actionLL)).isEmpty());
		}
	}

	@Test
	public void aFailedNextPageIsAskedForAgainOnTheNextPullUp() throws Exception {
		logIn();
		OrderActivity a = tab(0);
		LoginState.resetCookies(); // the next page's request is refused: 请先登录
		new PullRefreshListener(a).onPullUpToRefresh(a.listView);
		// The refusal text appears in the empty layout, and the page counter stays at 1 so the
		// same page is asked for again.
		await(() -> texts(a.emptyLayout).contains("请先登录"));
		assertEquals(1, a.page);
	}

	@Test
	public void loggedOutShowsTheServerMessageAndAnEmptyNextPageSaysNoMore() throws Exception {
		OrderActivity out = start(OrderActivity.class, new Intent());
		// Without a login, the list shows the server's refusal text in its empty layout.
		await(() -> texts(out.emptyLayout).contains("请先登录"));
		assertTrue(texts(out.emptyLayout).contains("请先登录"));

		logIn();
		OrderActivity a = tab(4);
		// Tab 4 holds only order 1004, so the next page comes back empty. The toast says there is
		// no more data and the list is unchanged.
		new PullRefreshListener(a).onPullUpToRefresh(a.listView);
		await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals("[1004]", ids(a).toString());
	}
}
