/*
 * Tests the home tab of the main screen against the test server: tabs, banner, bar image, goods
 * groups, menu and the screens they open. start builds MainActivity, picks the home fragment and
 * waits for a condition, by default three groups, nine top ads and cached categories. tabs and
 * group read the tab labels and group views. tapAd moves the banner before tapping, since only
 * pages near the current one exist. Two tests repoint the server or change its data and restore it
 * in finally blocks.
 */
package com.renveto.ui.home;

import static com.renveto.ui.home.Views.names;
import static com.renveto.ui.home.Views.pull;
import static com.renveto.ui.home.Views.started;
import static com.renveto.ui.home.Views.startedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renveto.AppConfig;
import com.renveto.ShopTest;
import com.renveto.api.ApiResponseHandler;
import com.renveto.storage.AppSettings;
import com.renveto.ui.MainActivity;
import com.renveto.ui.pro.Seen;
import com.youzi.yz.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class HomeFragmentTest extends ShopTest {
	private MainActivity main;
	private HomeFragment home;

	/** Starts the main screen once its groups and ads are in and the categories (which a pull makes tabs of) are cached. */
	private void start() throws Exception {
		start(() -> home.goodsGroups.size() == 3 && home.topAds.size() == 9
				&& !AppSettings.getInstance().getCache("categories").isEmpty());
	}

	/**
	 * home must be set before await runs, because the condition reads it.
	 */
	private void start(BooleanSupplier loaded) throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Fragment tags are the tab index plus one: home is "1", the category tab "2", the share
		// tab "3".
		home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
		await(loaded);
	}

	private List<String> tabs() {
		List<String> tabs = new ArrayList<>();
		// The TabBar's label array gives the tabs in display order; an empty array means no tabs
		// were built.
		for (TextView tv : ((com.renveto.view.TabBar) main.findViewById(R.id.tabBar)).textViews) tabs.add(tv.getText().toString());
		return tabs;
	}

	private ViewGroup group(int i) {
		// Each child of myListViewLL is one goods group, in the order they are shown.
		return (ViewGroup) ((ViewGroup) main.findViewById(R.id.myListViewLL)).getChildAt(i);
	}

	@Test
	public void homeShowsTabsBannerBarAndGroupsPullReloadsAndNextStartShowsTheCache() throws Exception {
		// Blanks the three caches so this start has neither tabs nor ads to show before the server
		// answers.
		for (String key : new String[] {"categories", "index_ad_1", "index_ad_2"}) AppSettings.getInstance().putCache(key, "");
		start();
		// The first start has no categories cached yet: the tabs come with the pull that reloads everything.
		assertEquals(0, tabs().size());
		View banner = main.findViewById(R.id.demo_slider_banner);
		// The banner's second child has one child per top ad, nine here.
		assertEquals(9, ((ViewGroup) ((ViewGroup) banner).getChildAt(1)).getChildCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.homeIv).getVisibility());
		assertEquals(3, ((ViewGroup) main.findViewById(R.id.myListViewLL)).getChildCount());
		assertEquals("葡萄酒", ((HomePartGridView) group(0)).nameText.getText().toString());
		// The first group's grid adapter holds two goods.
		assertEquals(2, ((GridView) group(0).findViewById(R.id.myGridView)).getAdapter().getCount());
		assertEquals("茶叶", ((HomePartGridView) group(2)).nameText.getText().toString());

		pull(home.refreshLayout, true);
		// pull leaves the layout refreshing at once, and it stays so until the answer arrives.
		assertTrue(home.refreshLayout.isRefreshing());
		// The groups' answer ends the refresh (500 ms later).
		await(() -> !home.refreshLayout.isRefreshing());
		assertFalse(home.refreshLayout.isRefreshing());
		assertEquals(Arrays.asList("葡萄酒", "咖啡", "茶叶"), tabs());
		assertEquals(3, ((ViewGroup) main.findViewById(R.id.myListViewLL)).getChildCount());
		// The pull also rewrote the top ads cache, which now holds an ad of AdType 9.
		assertTrue(AppSettings.getInstance().getCache("index_ad_1").contains("\"AdType\":\"9\""));

		// Next start with the server out of reach: the cached tabs (at most 5 flagged IsHome) and ads show at once;
		// the groups are not cached.
		JSONArray cats = new JSONArray(AppSettings.getInstance().getCache("categories"));
		// Adds four more categories, all but "-" flagged IsHome. With the three cached ones that
		// makes six flagged, of which the first five become tabs, so 零食 is cut and "-" never
		// counts.
		for (String name : new String[] {"果汁", "-", "啤酒", "零食"})
			cats.put(new JSONObject().put("CategoryName", name).put("IsHome", name.equals("-") ? "0" : "1"));
		AppSettings.getInstance().putCache("categories", cats.toString());
		// The /gone base makes the start's requests fail; finally points the app back at the
		// server for later tests.
		AppConfig.setServer(server.url() + "/gone");
		try {
			// Nothing shows up from the server: wait until the start's five requests (update, categories, ads, groups twice) have failed.
			start(() -> ShadowLog.getLogsForTag(ApiResponseHandler.class.getName()).size() >= 5);
			assertEquals(Arrays.asList("葡萄酒", "咖啡", "茶叶", "果汁", "啤酒"), tabs());
			assertEquals(9, home.topAds.size());
			assertEquals(View.VISIBLE, main.findViewById(R.id.homeIv).getVisibility());
			// With the group requests failed and nothing cached for them, the list stays empty.
			assertEquals(0, ((ViewGroup) main.findViewById(R.id.myListViewLL)).getChildCount());
		} finally {
			AppConfig.setServer(server.url());
		}
	}

	@Test
	public void bannerAdsAndBarImageOpenTheScreenOfTheirType() throws Exception {
		start();
		// The ViewPager is the banner's first child.
		ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.demo_slider_banner)).getChildAt(0);
		// One expectation per top ad, in order: the simple name of the screen it opens and its id
		// extra, or its extra_url for the web ad. Ad 4 opens the login screen while no one is
		// logged in.
		String[] opened = {"GoodsDetailActivity 101", "GoodsDetailActivity 201", "ShopDetailActivity2 1", "TastingActivity null",
				"LoginActivity null", "SaleIndexActivity null", "SaleActivity 1", "SaleIndexActivity null",
				"WebActivity http://127.0.0.1/page?id=8"};
		for (int i = 0; i < opened.length; i++) {
			tapAd(pager, i);
			Intent intent = started(main);
			// Only the ninth ad, index 8, carries a URL instead of an id.
			String extra = intent.getStringExtra(i == 8 ? "extra_url" : "id");
			assertEquals(opened[i], intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + extra);
		}
		// The shake screen (type 4) opens once logged in.
		logIn();
		tapAd(pager, 4);
		assertEquals("YYzActivity", startedName(main));

		// The bar image opens the goods detail screen for goods 301.
		main.findViewById(R.id.homeIv).performClick();
		Intent bar = started(main);
		assertEquals("301", bar.getStringExtra("id"));
		assertTrue(bar.getComponent().getClassName().endsWith("GoodsDetailActivity"));
	}

	@Test
	public void adsTheServerNoLongerHasLeaveTheBannerAndTheBarImage() throws Exception {
		// No ads cached: the start waits for the server's, so no earlier answer arrives after the pull's.
		for (String key : new String[] {"index_ad_1", "index_ad_2"}) AppSettings.getInstance().putCache(key, "");
		start();
		ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.demo_slider_banner)).getChildAt(0);
		pager.setCurrentItem(0, false);
		// The test server's data object is changed in place, so empty topAds and barAds lists go
		// out with the next answer. finally puts the saved lists back for other tests.
		JsonObject data = Seen.data(server);
		JsonElement top = data.get("topAds"), bar = data.get("barAds");
		data.add("topAds", new JsonArray());
		data.add("barAds", new JsonArray());
		try {
			// A pull shows the cached ads at once; the answer without ads empties both lists and hides the bar image.
			pull(home.refreshLayout, true);
			// Right after the pull the pager still has pages, taken from the cache.
			assertTrue(pager.getChildCount() > 0);
			await(() -> home.topAds.isEmpty() && main.findViewById(R.id.homeIv).getVisibility() == View.GONE);
		} finally {
			data.add("topAds", top);
			data.add("barAds", bar);
		}
		for (int c = 0; c < pager.getChildCount(); c++) pager.getChildAt(c).performClick();
		// The pager holds no pages once the empty answer is in, so nothing could be tapped and
		// nothing was started.
		assertEquals(0, pager.getChildCount());
		assertNull(started(main));
	}

	private void tapAd(ViewPager pager, int i) {
		// A ViewPager only builds pages near the current item, so the banner is moved to ad i and
		// the looper idled before the search.
		pager.setCurrentItem(i, false);
		ShadowLooper.idleMainLooper();
		for (int c = 0; c < pager.getChildCount(); c++)
			if (pager.getChildAt(c).getTag() == home.topAds.get(i)) {
				pager.getChildAt(c).performClick();
				return;
			}
		throw new AssertionError("ad page " + i + " not shown");
	}

	@Test
	public void categoryTabAndGroupMoreOpenTheCategoryTabOnThatCategory() throws Exception {
		start();
		pull(home.refreshLayout, true);
		// The tabs, and groups that know their category's tab (the "more" below uses it), come with the pull.
		await(() -> tabs().size() == 3 && !home.refreshLayout.isRefreshing());
		// The 咖啡 tab
		((View) ((com.renveto.view.TabBar) main.findViewById(R.id.tabBar)).textViews[1].getParent()).performClick();
		await(() -> main.getSupportFragmentManager().findFragmentByTag("2") != null);
		// currentTab is static, so the tab switch is read from the class.
		assertEquals(1, MainActivity.currentTab);
		View tab = main.getSupportFragmentManager().findFragmentByTag("2").getView();
		// The category list loads on its own, so it is waited for before its only row is checked.
		await(() -> names((PullToRefreshListView) tab.findViewById(R.id.ptrLv)).contains("蓝山咖啡豆"));
		assertEquals(Arrays.asList("蓝山咖啡豆"), names((PullToRefreshListView) tab.findViewById(R.id.ptrLv)));

		// The 茶叶 group's "more", back on the home tab
		MainActivity.selectTab(0);
		// Idling lets the switch back to the home tab finish before currentTab is read.
		ShadowLooper.idleMainLooper();
		assertEquals(0, MainActivity.currentTab);
		((HomePartGridView) group(2)).moreLayout.performClick();
		// The more link switches to the category tab at once; the tab then reloads with the 茶叶
		// category.
		assertEquals(1, MainActivity.currentTab);
		await(() -> names((PullToRefreshListView) tab.findViewById(R.id.ptrLv)).contains("西湖龙井"));
		assertEquals(Arrays.asList("西湖龙井"), names((PullToRefreshListView) tab.findViewById(R.id.ptrLv)));
	}

	@Test
	public void menuOpensCountriesSalesTastingAndTopList() throws Exception {
		start();
		GridView menu = main.findViewById(R.id.gridview);
		List<String> opened = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			// getView with no convertView builds a new cell whose label is read; performItemClick
			// passes the position as the id as well.
			View cell = menu.getAdapter().getView(i, null, menu);
			menu.performItemClick(cell, i, i);
			// Each entry pairs a cell's label with the screen its click started.
			opened.add(((TextView) cell.findViewById(R.id.nameTv)).getText() + " " + startedName(main));
		}
		assertEquals(Arrays.asList("海外闪购 GlobalIndexActivity", "限时特卖 SaleIndexActivity", "品鉴中心 TastingActivity",
				"柚人气 TopListActivity"), opened);
	}

	@Test
	public void groupCellOpensItsGoodsTitleIconTheMessagesAndSearchBarTheSearch() throws Exception {
		start();
		GridView grid = group(1).findViewById(R.id.myGridView);
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("蓝山咖啡豆", ((TextView) cell.findViewById(R.id.nameTv)).getText().toString());
		cell.performClick();
		// The first cell of the second group opens goods 201.
		assertEquals("201", started(main).getStringExtra("id"));
		main.findViewById(R.id.titleRightIv).performClick();
		assertEquals("MessageActivity", startedName(main));
		main.findViewById(R.id.searchLL).performClick();
		assertEquals("SearchListActivity", startedName(main));
		// Each started call takes one intent off the queue, so null here means nothing else was
		// started.
		assertNull(started(main));
	}
}
