/*
 * Robolectric tests that drive the goods screens against the ShopTest fixture server. They cover
 * the category list's paging and row tap, and the detail page's fields, tabs, gallery,
 * recommendations and promotion countdowns. They also cover spec picking with its stock check, the
 * cart and favourite actions that need a login, the share and contact dialogs, and the full
 * comment list. The helpers open a detail activity and wait until its goods, comments and tastings
 * have all answered. One test edits the server's JSON through Seen.data(server) and puts it back
 * in a finally block, so later tests still see the original data.
 */
package com.renveto.ui.pro.pro;

import static com.renveto.ui.pro.Seen.started;
import static com.renveto.ui.pro.Seen.texts;
import static com.renveto.ui.pro.Seen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renveto.ShopTest;
import com.renveto.ui.MainActivity;
import com.renveto.ui.login.LoginActivity;
import com.renveto.ui.pro.Seen;
import com.renveto.view.TabBar;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class GoodsDetailTest extends ShopTest {
	/** Opens goods detail with the extra GoodsDetailActivity.start puts, and waits for its goods, comments and tastings. */
	static GoodsDetailActivity open(String id) throws Exception {
		// The extra is the goods id. The fixture server knows 101, 102 and 201 in these tests, and
		// 201 is the one on promotion.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
		// setup() runs the activity up to resumed and visible, so its load requests are already
		// out when the await starts polling.
		GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
		// comments and tastings load 100 ms after the goods; each list gets at least a placeholder row when it answers
		await(() -> a.goods != null && a.comments.size() > 0 && a.tastings.size() > 0);
		// The intent returned here is dropped, so that a later started() in a test reports only
		// what that test's own taps start.
		started();
		return a;
	}

	/**
	 * This casts to TextView, so passing the id of any other kind of view throws
	 * ClassCastException.
	 */
	static String text(GoodsDetailActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Taps item of spec group group in the spec dialog (a row as the dialog's list binds it); returns the row's tags. */
	static ViewGroup pick(GoodsDetailActivity a, int group, int item) {
		// Passing null as convertView builds a fresh row for the group position, bound to that
		// group's tags.
		View row = a.dialogListView.getAdapter().getView(group, null, a.dialogListView);
		ViewGroup tags = (ViewGroup) row.findViewById(R.id.tagLayout);
		// The item is the tag's child index within its group; an index past the last tag gives
		// null and fails on the click.
		tags.getChildAt(item).performClick();
		return tags;
	}

	@Test
	public void goodsListPagesAndARowOpensDetail() throws Exception {
		// Category "11" is the wine category, whose first goods is the Bordeaux with id 101.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("catId", "11");
		GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
		await(() -> a.goodsList.size() > 0);
		ListView list = a.refreshListView.getRefreshableView();
		assertEquals("波尔多红葡萄酒", a.goodsList.get(0).GoodsName);
		// Calling the listener directly asks for page 2. The fixture has only one page for this
		// category, so the reply ends in the no-more-data toast.
		new GoodsListPullListener(a).onPullUpToRefresh(a.refreshListView);
		await(() -> "没有更多数据".equals(toast()));
		assertEquals("没有更多数据", toast());
		// Header rows come first in the adapter, so position getHeaderViewsCount() is the first
		// goods row, goods 101.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		row.performClick();
		Intent detail = started();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("id"));
	}

	@Test
	public void detailShowsTheGoodsTabsGalleryAndRecommendations() throws Exception {
		GoodsDetailActivity a = open("101");
		assertEquals("波尔多红葡萄酒", text(a, R.id.nameTv));
		assertEquals("￥198.00", text(a, R.id.amountTv));
		assertEquals("￥258", text(a, R.id.marketAmountTv));
		assertEquals("关税:30%", text(a, R.id.taxTv));
		assertEquals("邮费：￥10", text(a, R.id.shippingFeeTv));
		assertEquals("预计到货时间：3-5天", text(a, R.id.shippingTimeTv));
		assertEquals("发货地：法国", text(a, R.id.shippingAreaTv));
		// texts joins every text in the tree with '|', and paramLL holds several parameter rows,
		// so only containment is checked.
		assertTrue(texts(a.findViewById(R.id.paramLL)).contains("酒精度：13%"));
		assertTrue(a.findViewById(R.id.tryTv).isShown());
		// The description page is loaded from the fixture server's goods path for id 101.
		assertEquals("http://127.0.0.1/goods/101.html", shadowOf((WebView) a.findViewById(R.id.myWebView)).getLastLoadedUrl());
		// The lookup is scoped to middleLL, so the tab bar found is the one in that part of the
		// page.
		TabBar tabs = (TabBar) a.findViewById(R.id.middleLL).findViewById(R.id.switchBar);
		// The tab labels carry the counts from the server: 23 comments and 2 tasting reports.
		assertEquals("商品评论(23)", tabs.textViews[1].getText().toString());
		assertEquals("品鉴中心(2)", tabs.textViews[2].getText().toString());
		((View) tabs.textViews[2].getParent()).performClick();
		// The tasting list is the one that should be visible after the third tab's parent was
		// tapped.
		ListView tastings = (ListView) a.findViewById(R.id.activityListView);
		assertTrue(tastings.isShown());
		// The row at position 1 holds a report whose taster line and profile line are checked as a
		// '|'-joined sequence.
		String report = texts(tastings.getAdapter().getView(1, null, tastings));
		assertTrue(report, report.contains("品酒师|") && report.contains("职业：侍酒师    爱好：旅行|酒体饱满"));
		((View) tabs.textViews[1].getParent()).performClick();
		// Tapping the second tab brings the comment preview list back into view.
		assertTrue(a.findViewById(R.id.proListView).isShown());

		// The click is sent to the parent of the pager image, and that parent starts the album
		// viewer.
		View page = (View) a.findViewById(R.id.proAd).findViewById(R.id.viewPagerImage).getParent();
		page.performClick();
		Intent viewer = started();
		// The viewer class is compared by name only.
		assertEquals("x.jseven.view.album.MyPreActivity2", viewer.getComponent().getClassName());

		GoodsDetailTopPart5 about = (GoodsDetailTopPart5) a.findViewById(R.id.aboutPart);
		// The about part stays hidden until its own request answers.
		await(() -> about.getVisibility() == View.VISIBLE);
		assertTrue(texts(about).contains("免费品鉴"));
		// A refresh asks for another batch of related goods. Once the server has no more,
		// exhausted is set and the earlier content stays on screen.
		a.findViewById(R.id.refreshTv).performClick();
		await(() -> about.exhausted);
		assertTrue(texts(about).contains("免费品鉴"));
	}

	@Test
	public void promotionShowsItsPriceAndCountdownStates() throws Exception {
		// Goods 201 has an active promotion, so the price labels switch to the sale wording.
		GoodsDetailActivity a = open("201");
		assertEquals("特卖价：", text(a, R.id.amountLabel));
		assertEquals("￥68.00", text(a, R.id.amountTv));
		// The label and the value sit in separate TextViews and are joined here.
		assertEquals("原价：￥88.00", text(a, R.id.marketAmountLabel) + text(a, R.id.marketAmountTv));
		assertTrue(text(a, R.id.tipsTv).startsWith("离特卖结束："));

		// The running end countdown is cancelled first, so that only the start countdown writes
		// tipsTv after the restart.
		a.endCountdown.cancel();
		// PromoteStart and PromoteEnd hold epoch seconds as strings. A start 3 s ahead therefore
		// puts the goods before its sale.
		long now = System.currentTimeMillis() / 1000;
		a.goods.PromoteStart = String.valueOf(now + 3);
		a.startPromoteCountdown();
		// Idling runs the countdown's first tick, which writes the time left until the sale
		// starts.
		ShadowLooper.idleMainLooper();
		assertTrue(text(a, R.id.tipsTv), text(a, R.id.tipsTv).startsWith("离特卖开始："));
		// The timer is cancelled and onFinish is called by hand, so the test need not wait out the
		// 3 s.
		a.startCountdown.cancel();
		a.startCountdown.onFinish();
		assertEquals("特卖开始", text(a, R.id.tipsTv));
		// Cancelling the start timer again keeps any leftover tick from overwriting the ended
		// text.
		a.startCountdown.cancel();
		a.endCountdown.onFinish();
		assertEquals("特卖已结束", text(a, R.id.tipsTv));
		// With an end one second in the past, startPromoteCountdown writes the ended text right
		// away, with no looper idle needed.
		a.goods.PromoteEnd = String.valueOf(now - 1);
		a.startPromoteCountdown();
		assertEquals("特卖已结束", text(a, R.id.tipsTv));
	}

	@Test
	public void aSaleWithoutAFreeShippingLimitShowsItsFeeAndLeavingStopsItsCountdown() throws Exception {
		// This finds goods 201 in the fixture data so that its free-shipping limit can be taken
		// out for this test only.
		JsonObject coffee = null;
		for (JsonElement g : Seen.data(server).getAsJsonArray("goods"))
			if ("201".equals(g.getAsJsonObject().get("GoodsId").getAsString())) coffee = g.getAsJsonObject();
		// The removed element is kept in limit so that the finally block can restore it unchanged.
		JsonElement limit = coffee.remove("ShipForFree");
		ActivityController<GoodsDetailActivity> screen;
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", "201");
			screen = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
			GoodsDetailActivity a = screen.get();
			await(() -> a.goods != null && a.comments.size() > 0 && a.tastings.size() > 0);
			// Without a ShipForFree limit, the fee of 8 is shown as is.
			assertEquals("邮费：￥8", text(a, R.id.shippingFeeTv));
		} finally {
			// The limit is restored even when an assert fails; otherwise later tests would see
			// goods 201 without it.
			coffee.add("ShipForFree", limit);
		}
		// Idling lets the sale countdown tick, so tipsTv shows the time left.
		ShadowLooper.idleMainLooper();
		assertTrue(text(screen.get(), R.id.tipsTv).startsWith("离特卖结束："));
		// After the activity is destroyed, two more seconds of looper time must leave tipsTv
		// unchanged, which shows that leaving stops the countdown.
		screen.pause().stop().destroy();
		String left = text(screen.get(), R.id.tipsTv);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(left, text(screen.get(), R.id.tipsTv));
	}

	@Test
	public void aSuccessWithoutAListEmptiesTheCommentsAndGoodsLists() throws Exception {
		// This is a success status with no List field, fed straight into the callbacks below.
		byte[] noList = "{\"Status\":\"0\",\"Message\":\"\"}".getBytes("UTF-8");
		Intent all = new Intent(RuntimeEnvironment.getApplication(), Pro4CommentActivity.class).putExtra("goods_id", "101");
		Pro4CommentActivity c = Robolectric.buildActivity(Pro4CommentActivity.class, all).setup().get();
		// The first page of comments for goods 101 holds 20 rows.
		await(() -> c.commentList.size() == 20);
		// The callback reads the array named "List". When that key is missing, the list is emptied
		// and the empty view is shown instead of the old rows.
		new CommentListCallback(c, c, "List").onSuccess(200, null, noList);
		assertEquals(0, c.commentList.size());
		assertTrue(texts(c.emptyLayout).contains("暂无评论"));

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("catId", "11");
		GoodsListActivity g = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
		await(() -> g.goodsList.size() > 0);
		new GoodsListCallback(g, g, "List").onSuccess(200, null, noList);
		assertEquals(0, g.goodsList.size());
		assertTrue(texts(g.emptyLayout).contains("无符合条件的商品"));
	}

	@Test
	public void aFailedLoadMoreOfACategorysGoodsIsAskedForAgainByTheNextPull() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("catId", "11");
		GoodsListActivity g = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
		await(() -> g.goodsList.size() > 0);
		// The load-more runs under failing(1, …), and the page counter stays at 1 afterwards, so a
		// failed page is not counted as loaded.
		failing(1, () -> new GoodsListPullListener(g).onPullUpToRefresh(g.refreshListView));
		assertEquals(1, g.page);
	}

	@Test
	public void specsSetThePriceAndLabelAndAComboWithoutStockIsCleared() throws Exception {
		GoodsDetailActivity a = open("101");
		// Tapping the spec line opens the attribute dialog.
		a.findViewById(R.id.selectTv).performClick();
		assertTrue(a.attrDialog.isShowing());
		// Group 1 item 1 is 1.5L. On its own it prices at 348, and the spec line still asks for
		// the year.
		pick(a, 1, 1);
		assertEquals("￥348", a.dialogAmountText.getText().toString());
		assertEquals("1.5L， 请选择 \"年份 \" ", text(a, R.id.selectTv));
		// The first year combined with 1.5L has no stock. Both choices are cleared, the dialog
		// asks for both groups again, and the price goes back to 198.
		pick(a, 0, 0);
		assertEquals("该规格没有库存，请重新选择!", toast());
		assertEquals(" 请选择 \"年份 容量 \" ", a.dialogAttrText.getText().toString());
		assertEquals("￥198", text(a, R.id.amountTv));
		// The second year with 1.5L is in stock and priced at 368.
		pick(a, 0, 1);
		pick(a, 1, 1);
		assertEquals("2018年，1.5L", text(a, R.id.selectTv));
		assertEquals("￥368", text(a, R.id.amountTv));
		// This switches back to 750ml and then tries both years. Only the last pick in a group
		// stays selected.
		pick(a, 1, 0);
		pick(a, 0, 0);
		ViewGroup years = pick(a, 0, 1);
		assertEquals("2018年，750ml", text(a, R.id.selectTv));
		assertFalse(years.getChildAt(0).isSelected());
	}

	@Test
	public void addToCartAsksForLoginThenSpecsAndBuyNowOpensTheCart() throws Exception {
		GoodsDetailActivity a = open("101");
		// Adding to the cart while logged out starts the login screen.
		a.findViewById(R.id.cartTv).performClick();
		assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

		logIn();
		// The intent recorded by the login step is dropped before the cart is tried again.
		started();
		a.findViewById(R.id.cartTv).performClick();
		assertTrue(a.attrDialog.isShowing());
		// The second year and 750ml are attribute ids 2 and 3 on the server.
		pick(a, 0, 1);
		pick(a, 1, 0);
		a.dialogConfirmText.performClick();
		await(() -> "加入成功".equals(toast()));
		assertEquals("加入成功", toast());
		// pendingTab is reset so that the await below only passes once buy now has set it to the
		// cart tab.
		MainActivity.pendingTab = 0;
		a.findViewById(R.id.confirmTv).performClick();
		await(() -> MainActivity.pendingTab == 3);
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
		String lines = "";
		for (JsonElement line : Seen.data(server).getAsJsonArray("carts"))
			lines += line.getAsJsonObject().get("GoodsId").getAsString() + " " + line.getAsJsonObject().get("GoodsAttrList").getAsString()
					+ " x" + line.getAsJsonObject().get("GoodsNumber").getAsString() + ";";
		// Each cart line is written as goods id, attribute ids and "x" plus quantity. Goods 101
		// must appear with ids 2 and 3 and a quantity of 2.
		assertTrue(lines, lines.contains("101 2,3 x2;"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A fresh MainActivity reads the cart from the server and shows the spec text and the
		// price as the server stores them.
		await(() -> texts(main.findViewById(R.id.cartLv)).contains("2018年，750ml|￥218.0|"));
		assertTrue(texts(main.findViewById(R.id.cartLv)).contains("2018年，750ml|￥218.0|"));
	}

	@Test
	public void favouriteFollowsTheServer() throws Exception {
		GoodsDetailActivity a = open("102");
		// Unlike the cart button, favouriting while logged out only shows a toast.
		a.findViewById(R.id.collectTv).performClick();
		await(() -> "请先登录".equals(toast()));
		assertEquals("请先登录", toast());

		logIn();
		a.findViewById(R.id.collectTv).performClick();
		await(() -> "收藏成功".equals(toast()));
		assertTrue(a.collected);
		// Index 1 of getCompoundDrawables is the top drawable, which switches to the filled icon.
		assertEquals(a.collectIconOn, ((TextView) a.findViewById(R.id.collectTv)).getCompoundDrawables()[1]);
		// A fresh screen reads the favourite state from the server, not from the first activity.
		GoodsDetailActivity again = open("102");
		assertTrue(again.collected);
		again.findViewById(R.id.collectTv).performClick();
		await(() -> "取消收藏成功".equals(toast()));
		assertEquals(again.collectIconOff, ((TextView) again.findViewById(R.id.collectTv)).getCompoundDrawables()[1]);
		assertFalse(open("102").collected);
	}

	@Test
	public void shareGoesToTheShareServiceAndServiceToQq() throws Exception {
		GoodsDetailActivity a = open("101");
		// The share panel is added to the window, and idling lets it be laid out before its
		// buttons are looked up.
		a.findViewById(R.id.shareTv).performClick();
		ShadowLooper.idleMainLooper();
		View decor = a.getWindow().getDecorView();
		// The request count before the tap is kept, so the request this tap sends is found at that
		// index.
		int sent = WXAPIFactory.sentRequests.size();
		Seen.find(decor, "分享到微信好友").performClick();
		await(() -> WXAPIFactory.sentRequests.size() > sent);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(sent);
		// The shared page is the wap link for goods 101 on the fixture server.
		assertEquals("http://127.0.0.1/wap/101", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		a.findViewById(R.id.shareTv).performClick();
		ShadowLooper.idleMainLooper();
		decor = a.getWindow().getDecorView();
		// In the test environment the second share target fails. That shows the failure toast and
		// removes the panel, so the button can no longer be found.
		Seen.find(decor, "分享到QQ").performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("分享失败", toast());
		assertNull(Seen.find(decor, "分享到QQ"));

		// The contact button first asks for confirmation. Confirming shows a message with the
		// fallback number because the needed app is not installed.
		a.findViewById(R.id.kefuTv).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(texts(confirm.getWindow().getDecorView()).contains("联系客服？"));
		confirm.findViewById(R.id.bt_confirm).performClick();
		Dialog message = ShadowDialog.getLatestDialog();
		assertTrue(texts(message.getWindow().getDecorView()).contains("您的手机尚未安装手机QQ，请通过其他客户端联系800001"));
	}

	@Test
	public void allCommentsOpenFromTheEleventhRowAndPage() throws Exception {
		GoodsDetailActivity a = open("101");
		ListView preview = (ListView) a.findViewById(R.id.proListView);
		// There are 11 rows: ten comments plus the "see all" row at index 10.
		assertEquals(11, preview.getAdapter().getCount());
		View more = preview.getAdapter().getView(10, null, preview).findViewById(R.id.moreTv);
		assertEquals("查看所有评论", ((TextView) more).getText().toString());
		// The "see all" row starts the full comment list with the goods id as the goods_id extra.
		more.performClick();
		Intent intent = started();
		assertEquals("101", intent.getStringExtra("goods_id"));

		Pro4CommentActivity c = Robolectric.buildActivity(Pro4CommentActivity.class, intent).setup().get();
		await(() -> c.commentList.size() == 20);
		// Page 2 adds the remaining 3 of the 23 comments; a third pull finds nothing and shows the
		// no-more-data toast.
		new CommentRefreshListener(c).onPullUpToRefresh(c.refreshListView);
		await(() -> c.commentList.size() == 23);
		assertEquals(23, c.commentList.size());
		new CommentRefreshListener(c).onPullUpToRefresh(c.refreshListView);
		await(() -> "没有更多数据".equals(toast()));
		assertEquals("没有更多数据", toast());

		// Goods 102 has no comments. The preview shows a single placeholder row, and the full list
		// shows its empty view.
		GoodsDetailActivity none = open("102");
		ListView empty = (ListView) none.findViewById(R.id.proListView);
		assertEquals("暂无评论|", texts(empty.getAdapter().getView(0, null, empty)));
		Intent all = new Intent(RuntimeEnvironment.getApplication(), Pro4CommentActivity.class).putExtra("goods_id", "102");
		Pro4CommentActivity c2 = Robolectric.buildActivity(Pro4CommentActivity.class, all).setup().get();
		await(() -> texts(c2.emptyLayout).contains("暂无评论"));
		assertTrue(texts(c2.emptyLayout).contains("暂无评论"));
	}
}
