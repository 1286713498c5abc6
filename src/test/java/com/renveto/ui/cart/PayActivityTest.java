/*
 * Pays one unpaid order through PayActivity with each pay method and checks both the result screen
 * and the server. pay puts the order on the server, opens the screen with it, waits until confirm
 * is enabled, then picks a method and confirms. result waits for the PayResultActivity that starts
 * and builds it, and message reduces that screen to its icon and text. Two tests ask the server
 * for the pay data directly and check that its signature matches what the app builds, using the
 * server's own key fields. Static switches of the pay services are reset in finally blocks so
 * later tests start from failure.
 */
package com.renveto.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renveto.api.ApiService;
import com.renveto.bean.AliPayBean;
import com.renveto.bean.Order;
import com.renveto.ui.my.order.OrderActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youzi.yz.R;
import com.yintong.pay.utils.MobileSecurePayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PayActivityTest extends CartTest {
	/**
	 * One unpaid order (PayStatus 0) of store 2: 88.00 of goods plus 8.00 shipping gives the 96.00
	 * total the screen shows.
	 */
	private static final String ORDER = "{UserId:'1',OrderId:'9001',OrderSn:'90010001',AddTime:'1700000000',GoodsAmount:'88.00',"
			+ "ShippingFee:'8.00',OrderTax:'0.00',CouponMoney:'0.00',TotalAmount:'96.00',OrderAmount:'96.00',PayStatus:'0',"
			+ "OrderStatus:'0',ShippingStatus:'0',ShippingUrl:'',OrderType:'0',StoreId:'2',StoreName:'咖啡馆',Consignee:'张三',"
			+ "GoodsList:[{GoodsId:'201',OrderGoodsId:'1',GoodsImage:'',GoodsPrice:'88.00',GoodsName:'蓝山咖啡豆',GoodsNumber:'1',GoodsAttr:'',CommStatus:'0'}]}";

	/** Logs in and opens the pay screen for a new unpaid order, as the order list does; waits for the balance. */
	private static ActivityController<PayActivity> pay(int payId) throws Exception {
		logIn();
		// The server's order list is replaced by this single order, so order 9001 is the only
		// order and the screen and the server agree on it.
		JsonArray orders = new JsonArray();
		orders.add(new Gson().fromJson(ORDER, JsonObject.class));
		data().add("orders", orders);
		// The screen gets the order as an Order extra parsed from the same JSON.
		Intent intent = new Intent().putExtra("order", new Gson().fromJson(ORDER, Order.class));
		ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, intent).setup();
		await(() -> pay.get().findViewById(R.id.confirmTv).isEnabled());
		// The method is chosen before confirm is pressed. For balance payment, confirm opens a
		// 确定支付 ？ dialog that the test answers; other methods go on to their pay service.
		pay.get().findViewById(payId).performClick();
		pay.get().findViewById(R.id.confirmTv).performClick();
		return pay;
	}

	/** The result screen the pay screen started, once it has. */
	private static PayResultActivity result(PayActivity pay) throws Exception {
		await(() -> Shadows.shadowOf(pay).peekNextStartedActivity() != null);
		// next consumes the started intent, so each call builds the newest result screen.
		return next(pay);
	}

	private static String message(PayResultActivity result) {
		// The icon is told apart by the resource it was created from: the success image gives "ok
		// ", the failure image "fail " and anything else "? ". The message text follows, for
		// example "ok 订单支付成功".
		int image = Shadows.shadowOf(((ImageView) result.findViewById(R.id.isokIv)).getDrawable()).getCreatedFromResId();
		return (image == R.drawable.cart_ic_success ? "ok " : image == R.drawable.cart_ic_fail ? "fail " : "? ")
				+ ((TextView) result.findViewById(R.id.msgTv)).getText();
	}

	@Test
	public void existingOrderIsPaidByBalanceAndTheResultReturnsToTheOrderList() throws Exception {
		ActivityController<PayActivity> pay = pay(R.id.pay4Balance);
		String shown = texts(pay.get());
		assertTrue(shown, shown.contains("店铺名称：咖啡馆\n数量：1件\n订单总价：￥96.00\n账户余额支付 (账户余额 500.00元)\n"));
		assertTrue(shown, shown.contains("￥96.00\n立即支付\n"));
		assertEquals("确定支付 ？", dialog());
		confirmDialog();
		PayResultActivity result = result(pay.get());
		assertEquals("ok 订单支付成功", message(result));
		assertEquals("1", find("orders", "OrderId", "9001").get("PayStatus").getAsString());
		// 500.00 − 96.00 = 404.00 is left for user 1.
		assertEquals("404.00", balance());
		// needRefresh is static, so it is cleared before the tap to show that the tap sets it.
		OrderActivity.needRefresh = false;
		result.findViewById(R.id.orderTv).performClick();
		assertTrue(OrderActivity.needRefresh && OrderActivity.pendingTabSwitch && result.isFinishing());
	}

	@Test
	public void paidOrderIsRefusedAndTheResultScreenShowsFailure() throws Exception {
		ActivityController<PayActivity> pay = pay(R.id.pay4Balance);
		// The server marks the order paid while the confirm dialog is open, so the payment that
		// follows is refused.
		find("orders", "OrderId", "9001").addProperty("PayStatus", "1");
		confirmDialog();
		PayResultActivity result = result(pay.get());
		assertEquals("fail 该订单无需支付", message(result));
		OrderActivity.needRefresh = false;
		result.findViewById(R.id.confirmTv).performClick();
		// The confirm button also asks the order list to refresh but, unlike the order button,
		// does not ask it to switch tab.
		assertTrue(OrderActivity.needRefresh && !OrderActivity.pendingTabSwitch && result.isFinishing());
	}

	@Test
	public void alipayResultStatusDecidesTheResult() throws Exception {
		// With no status set, Alipay ends in failure. 9000 gives success, and 8000 gives a pending
		// message that still shows the success icon.
		assertEquals("fail 订单支付失败", message(result(pay(R.id.pay4Alipay).get())));
		PayTask.setResultStatus("9000");
		assertEquals("ok 订单支付成功", message(result(pay(R.id.pay4Alipay).get())));
		PayTask.setResultStatus("8000");
		assertEquals("ok 支付结果确认中", message(result(pay(R.id.pay4Alipay).get())));
		// Setting 4000 resets the status for later tests. The server order stays unpaid whatever
		// Alipay reports.
		PayTask.setResultStatus("4000");
		assertEquals("0", find("orders", "OrderId", "9001").get("PayStatus").getAsString());
	}

	/** The server's answer to the pay screen's request for an order with this pay_id. */
	private static JSONObject payReply(String payId) throws Exception {
		// Asks the server directly, without the screen, using the same order and the method's id:
		// 1 for Alipay, 2 for pay4LL.
		Map<String, String> params = new HashMap<>();
		params.put("order_id", "9001");
		params.put("pay_id", payId);
		return reply(ApiService::payOrder, params);
	}

	@Test
	public void alipayOrderComesSignedByTheServerWhichKeepsTheKey() throws Exception {
		PayActivity pay = pay(R.id.pay4Alipay).get();
		JSONObject d = payReply("1").getJSONObject("Data");
		// Only sign is sent, with no sign2 field.
		assertFalse(d.toString(), d.has("sign2"));
		// The signature is of the order string that the app builds from the rest, made with the server's key.
		AliPayBean bean = new AliPayBean();
		bean.setPartner(d.getString("partner"));
		bean.setSeller_id(d.getString("seller_id"));
		bean.setOut_trade_no(d.getString("outTradeNo"));
		bean.setSubject(d.getString("subject"));
		bean.setBody(d.getString("body"));
		bean.setTotal_fee(d.getString("total_fee"));
		bean.setNotify_url(d.getString("notify_url"));
		// ALIPAY_KEY is a private static KeyPair on the server. Its public half must verify the
		// SHA1-with-RSA signature against the string the app builds, so the app and the server
		// have to build the same string.
		Field key = Class.forName("shopserver.CartRoutes").getDeclaredField("ALIPAY_KEY");
		key.setAccessible(true);
		Signature signature = Signature.getInstance("SHA1WithRSA");
		signature.initVerify(((KeyPair) key.get(null)).getPublic());
		signature.update(pay.buildAliPayString(bean).getBytes(StandardCharsets.UTF_8));
		assertTrue(signature.verify(Base64.getDecoder().decode(d.getString("sign"))));
	}

	@Test
	public void lianlianOrderComesSignedByTheServerWhichKeepsTheKey() throws Exception {
		PayActivity pay = pay(R.id.pay4LL).get();
		JSONObject reply = payReply("2");
		// No key field reaches the app.
		assertFalse(reply.toString(), reply.getJSONObject("Data").has("key"));
		// The callback stores the reply's order data on the screen, and buildPayOrder then reads
		// it. buildPayOrder is private, so it is called reflectively.
		new BasePayRiskOrderCallback(pay, pay, false).onResult(reply, "0", "", null);
		Method build = BasePayActivity.class.getDeclaredMethod("buildPayOrder");
		build.setAccessible(true);
		JsonObject order = new Gson().toJsonTree(build.invoke(pay)).getAsJsonObject();
		// The MD5 signature is of the order the app pays with: its non-empty fields sorted as k=v, then the server's key.
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, JsonElement> e : new TreeMap<>(order.asMap()).entrySet())
			if (!e.getKey().equals("sign") && !e.getValue().getAsString().isEmpty()) content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue().getAsString());
		Field key = Class.forName("shopserver.CartRoutes").getDeclaredField("LIANLIAN_KEY");
		key.setAccessible(true);
		byte[] md5 = MessageDigest.getInstance("MD5").digest((content + "&key=" + key.get(null)).getBytes(StandardCharsets.UTF_8));
		// BigInteger drops leading zero bytes, so %032x pads the digest back to 32 lowercase hex
		// digits to match sign.
		assertEquals(String.format("%032x", new BigInteger(1, md5)), order.get("sign").getAsString());
	}

	@Test
	public void wechatFailsToSendOrComesBackCancelled() throws Exception {
		// By default the WeChat request cannot be sent, and the result screen says so at once.
		assertEquals("fail 请求微信支付失败", message(result(pay(R.id.pay4Wx).get())));
		WXAPIFactory.setSendResult(true);
		try {
			ActivityController<PayActivity> pay = pay(R.id.pay4Wx);
			// After the request is sent, payFinished is set. Pausing and resuming the screen then
			// makes it report 用户已取消.
			await(() -> BasePayActivity.payFinished);
			pay.pause().resume();
			assertEquals("fail 用户已取消", message(result(pay.get())));
		} finally {
			// Restored in finally so that later tests start with sending failing again.
			WXAPIFactory.setSendResult(false);
		}
	}

	@Test
	public void lianlianEndsUnpaidWithItsMessageKeysBlank() throws Exception {
		// Both the default failure result and a success result end with the failure icon and an
		// empty message.
		assertEquals("fail ", message(result(pay(R.id.pay4LL).get())));
		MobileSecurePayer.setResult("{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\",\"result_pay\":\"SUCCESS\"}");
		try {
			assertEquals("fail ", message(result(pay(R.id.pay4LL).get())));
		} finally {
			// Puts back the failure result for later tests.
			MobileSecurePayer.setResult("{\"ret_code\":\"9999\",\"ret_msg\":\"支付未完成\",\"result_pay\":\"FAILURE\"}");
		}
	}
}
