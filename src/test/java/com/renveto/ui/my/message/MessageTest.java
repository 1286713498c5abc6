/*
 * Robolectric tests for three lists under the personal screen: messages, referred people and
 * withdrawal records, each checked against the local shop server. Most tests log in, open a list
 * through the shared collect-test helpers, then check row texts, text colours and the activity
 * that a tap starts. The paging test clears the cookies between the first page and the pull-up, so
 * only the next page is refused. The withdrawal test first writes records into the server's
 * private data through reflection, because no route creates them.
 */
package com.renveto.ui.my.message;

import static com.renveto.ui.my.collect.CollectTest.openFromMine;
import static com.renveto.ui.my.collect.CollectTest.rows;
import static com.renveto.ui.my.collect.CollectTest.shown;
import static com.renveto.ui.my.collect.CollectTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.ui.my.total.MyTotalActivity;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import x.jseven.base.WebActivity;

public class MessageTest extends ShopTest {
	@Test
	public void aFailedNextPageIsAskedForAgainOnTheNextPullUp() throws Exception {
		logIn();
		MessageActivity messages = openFromMine(R.id.itemLayout06_my, MessageActivity.class);
		PersonActivity people = openFromMine(R.id.itemLayout09_my, PersonActivity.class);
		// Page one has already loaded while logged in, so clearing the cookies here makes only the
		// pull-up requests fail.
		LoginState.resetCookies(); // the next pages' requests are refused: 请先登录
		new MessageRefreshListener(messages).onPullUpToRefresh(messages.listView);
		new PersonRefreshListener(people).onPullUpToRefresh(people.listView);
		await(() -> shown(messages.emptyLayout, "请先登录") && shown(people.emptyLayout, "请先登录"));
		// Both counters still read 1 after the refusal, so the next pull-up asks for page 2 again
		// instead of skipping it.
		assertEquals("1 1", messages.page + " " + people.page);
	}

	@Test
	public void messagesListAndOpenTheirPages() throws Exception {
		logIn();
		MessageActivity messages = openFromMine(R.id.itemLayout06_my, MessageActivity.class);
		// The adapter places the two messages at positions 1 and 2, in the order asserted below.
		ListView lv = messages.listView.getRefreshableView();
		// Newest first: one to everyone, one to this user; another user's is not listed.
		assertEquals(List.of("新品上架", "订单已发货"), rows(lv, R.id.nameTv));
		assertEquals(List.of("夏季新茶到店", "您的订单已发货，请注意查收"), rows(lv, R.id.contentTv));

		// A null convertView makes the adapter build a fresh row. Clicking that row runs its
		// listener, which starts a WebActivity for the first message's page.
		lv.getAdapter().getView(1, null, lv).performClick();
		Intent page = shadowOf(messages).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://127.0.0.1/activity/2", page.getStringExtra("extra_url"));
		lv.getAdapter().getView(2, null, lv).performClick();
		assertEquals("http://127.0.0.1/msg/1", shadowOf(messages).getNextStartedActivity().getStringExtra("extra_url"));
	}

	@Test
	public void messagesFromHomeTitleWhenLoggedOut() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running the pending main-thread work lets the home screen finish setting up before its
		// title icon is tapped.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		main.findViewById(R.id.titleRightIv).performClick();
		// Not startNext: refused, the list never gets an adapter; the refusal's text is what marks the answer.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
		// The list is built from the intent the home screen actually sent, so the request is made
		// without a login.
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
		await(() -> shown(messages.emptyLayout, "请先登录"));
		assertTrue(shown(messages.emptyLayout, "请先登录"));
	}

	@Test
	public void referredPeopleAndTheirSendButton() throws Exception {
		logIn();
		PersonActivity people = openFromMine(R.id.itemLayout09_my, PersonActivity.class);
		ListView lv = people.listView.getRefreshableView();
		assertEquals(List.of("阿明", "小红"), rows(lv, R.id.nameTv));
		assertEquals(List.of("已下单", "已注册"), rows(lv, R.id.contentTv));
		// The send button on the first person's row starts an SMS compose intent addressed to that
		// person's number.
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.sendTv).performClick();
		Intent sms = shadowOf(people).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13900139001", sms.getDataString());
		// No phone: nothing opens.
		lv.getAdapter().getView(2, null, lv).findViewById(R.id.sendTv).performClick();
		// The second person has no phone, so the tap starts nothing and the queue of started
		// intents is empty.
		assertNull(shadowOf(people).getNextStartedActivity());
	}

	@Test
	public void withdrawalRecordsWithStatusTextAndColour() throws Exception {
		// The admin's decisions (no route makes them): one paid, one refused, one waiting.
		com.google.gson.JsonObject data = (com.google.gson.JsonObject) field("data").get(server);
		// Each status also sets the money and time suffix. Status "1" gives Money 51, "2" gives 52
		// and "0" gives 50, so the assertions below pair 0 with submitted, 2 with failed and 1
		// with success.
		for (String status : new String[] {"1", "2", "0"})
			data.getAsJsonArray("cashLogs").add(com.google.gson.JsonParser.parseString("{\"UserId\": \"1\", \"Money\": \"5" + status
					+ "\", \"Status\": \"" + status + "\", \"AdddTime\": \"171720000" + status + "\"}"));
		logIn();
		MyTotalActivity total = openFromMine(R.id.itemLayout01_my, MyTotalActivity.class);
		// The title bar's right view on the totals screen opens the withdrawal records.
		total.titleBar.rightView.performClick();
		CashLogActivity log = startNext(total, CashLogActivity.class);
		ListView lv = log.listView.getRefreshableView();
		List<String> states = rows(lv, R.id.valueTv);
		assertEquals(List.of("已提交申请", "提现失败", "提现成功"), states);
		assertEquals(List.of("提现申请50元", "提现申请52元", "提现申请51元"), rows(lv, R.id.nameTv));
		// Records sit at adapter positions 1 to states.size(), one past their index in states.
		for (int i = 1; i <= states.size(); i++) {
			TextView state = lv.getAdapter().getView(i, null, lv).findViewById(R.id.valueTv);
			// Expected colour by text: success is orange, failure is green, and anything else is
			// gray.
			int colour = state.getText().toString().equals("提现成功") ? R.color.textcolor_orange
					: state.getText().toString().equals("提现失败") ? R.color.textcolor_green : R.color.textcolor_gray;
			assertEquals(log.getResources().getColor(colour), state.getCurrentTextColor());
		}
	}

	/**
	 * getDeclaredField finds only fields declared on ShopServer itself, and throws
	 * NoSuchFieldException for any other name. setAccessible(true) lets the test read a private
	 * field.
	 */
	static java.lang.reflect.Field field(String name) throws Exception {
		java.lang.reflect.Field f = shopserver.ShopServer.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
