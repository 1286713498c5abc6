/*
 * Robolectric tests of the shop page, ShopDetailActivity2. They check the header's info and
 * rating, the paged goods list and its row tap, favouriting the shop with a login and the server's
 * state, the dial intent, retrying a failed load-more, and the ShopBar underline's geometry. open
 * waits for both the shop and its first goods page.
 */
package com.renveto.ui.pro.shop;

import static com.renveto.ui.pro.Seen.started;
import static com.renveto.ui.pro.Seen.texts;
import static com.renveto.ui.pro.Seen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.renveto.ShopTest;
import com.renveto.ui.login.LoginActivity;
import com.renveto.ui.pro.pro.GoodsDetailActivity;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShopDetailTest extends ShopTest {
	/** Opens the shop page with the extra ShopDetailActivity2.start puts; its goods load 300 ms later. */
	static ShopDetailActivity2 open(String id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity2.class).putExtra("id", id);
		ShopDetailActivity2 a = Robolectric.buildActivity(ShopDetailActivity2.class, intent).setup().get();
		// The shop info and its goods come from separate requests, so both are awaited.
		await(() -> a.shop != null && a.goodsList.size() > 0);
		started();
		return a;
	}

	@Test
	public void shopShowsItsInfoAndItsGoodsPaged() throws Exception {
		ShopDetailActivity2 a = open("1");
		ListView list = a.refreshListView.getRefreshableView();
		String header = texts(list);
		// The header is part of the list, so the list's joined texts include the name, score and
		// address in that order.
		assertTrue(header, header.contains("酒窖|4.5分|广州市天河区体育西路1号|"));
		// The rating bar shows the shop's 4.5 score.
		assertEquals(4.5f, ((RatingBar) list.findViewById(R.id.ratingBar)).getRating(), 0.01);
		assertTrue(header, header.contains("霞多丽白葡萄酒|￥128.00|5销量|0评价|"));
		int shown = a.goodsList.size();
		// There is only one page of goods, so a pull-up toasts and adds nothing.
		new RefreshListener(a).onPullUpToRefresh(a.refreshListView);
		await(() -> "没有更多商品".equals(toast()));
		assertEquals(shown, a.goodsList.size());
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).performClick();
		Intent detail = started();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The first goods row opens the detail page for that goods' id.
		assertEquals(a.goodsList.get(0).GoodsId, detail.getStringExtra("id"));
	}

	@Test
	public void favouritingTheShopNeedsLoginAndFollowsTheServer() throws Exception {
		ShopDetailActivity2 a = open("1");
		// The title bar's right view is the favourite button. Logged out, it starts the login
		// screen.
		a.titleBar.rightView.performClick();
		assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
		logIn();
		a.titleBar.rightView.performClick();
		await(() -> "收藏成功".equals(toast()));
		// Index 0 of getCompoundDrawables is the left drawable, which switches to the liked icon.
		assertEquals(a.likedDrawable, a.titleBar.rightView.getCompoundDrawables()[0]);
		ShopDetailActivity2 again = open("1");
		assertTrue(again.favorited);
		again.titleBar.rightView.performClick();
		await(() -> "取消收藏成功".equals(toast()));
		assertEquals(again.unlikedDrawable, again.titleBar.rightView.getCompoundDrawables()[0]);
		assertFalse(open("1").favorited);
	}

	@Test
	public void callOpensTheDialerOnlyWithAPhone() throws Exception {
		ShopDetailActivity2 a = open("1");
		a.refreshListView.getRefreshableView().findViewById(R.id.callIv).performClick();
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:020-88886666", dial.getDataString());
		// Shop 2 has no phone, so tapping call starts nothing.
		open("2").refreshListView.getRefreshableView().findViewById(R.id.callIv).performClick();
		assertNull(started());
	}

	@Test
	public void aFailedLoadMoreIsAskedForAgainByTheNextPull() throws Exception {
		ShopDetailActivity2 a = open("1");
		// After the failed pull, the next pull asks for page 2 again; the page counter ends at 2,
		// not 3.
		failing(1, () -> new RefreshListener(a).onPullUpToRefresh(a.refreshListView));
		new RefreshListener(a).onPullUpToRefresh(a.refreshListView);
		await(() -> "没有更多商品".equals(toast()));
		assertEquals(2, a.page);
	}

	@Test
	public void shopBarUnderlineIsATabWideAndFollowsTheTappedTab() throws Exception {
		ShopBar bar = new ShopBar(open("1"));
		bar.tabViews[2].performClick();
		// The underline is one third of the screen width. After tapping tab 2, its offset is
		// itemWidth times selectedIndex, which is two thirds.
		int third = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels / 3;
		assertEquals(third, bar.underlineView.getLayoutParams().width);
		assertEquals(2 * third, bar.itemWidth * bar.selectedIndex);
	}
}
