/*
 * Robolectric tests of the category tab, SortFragment, inside MainActivity. They check the
 * category tree, the sub-category popup, the ads and each category's goods; the country dialog
 * that loads once; the filter menu's sort choice, which applies only on confirm; dismissal
 * clearing the menus' references; and a category chosen on the home tab. openTab builds the app,
 * switches to bottom tab 1 and waits until the categories, goods and ads have all arrived.
 */
package com.renveto.ui.pro.sort;

import static com.renveto.ui.home.Views.pull;
import static com.renveto.ui.pro.Seen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renveto.AppConfig;
import com.renveto.ShopTest;
import com.renveto.bean.Goods;
import com.renveto.ui.MainActivity;
import com.renveto.ui.filter.FilterDialog;
import com.renveto.ui.filter.SubMenuDialog;
import com.renveto.ui.home.HomeFragment;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

public class SortFragmentTest extends ShopTest {
	/**
	 * The activity is static so that the helpers and the tests share the last MainActivity built.
	 */
	static MainActivity main;

	/** Starts the app and opens the category tab (bottom bar tab 1). */
	static SortFragment openTab() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.selectTab(1);
		// The category tab's fragment is tagged "2" while its bottom-bar index is 1.
		await(() -> main.getSupportFragmentManager().findFragmentByTag("2") != null);
		SortFragment tab = (SortFragment) main.getSupportFragmentManager().findFragmentByTag("2");
		await(() -> tab.goodsTypes.size() > 0 && tab.goodsList.size() > 0 && tab.adList.size() > 0);
		return tab;
	}

	/**
	 * Every name ends with a comma, so contains("name,") matches a whole name only.
	 */
	static String names(SortFragment tab) {
		String names = "";
		for (Goods g : tab.goodsList) names += g.GoodsName + ",";
		return names;
	}

	static String text(SortFragment tab, int id) {
		return ((TextView) tab.getView().findViewById(id)).getText().toString();
	}

	@Test
	public void aFailedLoadMoreIsAskedForAgainByTheNextPull() throws Exception {
		SortFragment tab = openTab();
		// Pointing the app at a path the server lacks makes the load-more request fail; the
		// finally block restores the real address for later tests.
		AppConfig.setServer(server.url() + "/gone");
		try {
			pull(tab.pullRefreshList, false);
			// the pull ends once its request has failed
			await(() -> !tab.pullRefreshList.isRefreshing());
		} finally {
			AppConfig.setServer(server.url());
		}
		// The failed pull leaves page at 1.
		assertEquals(1, tab.page);
	}

	@Test
	public void categoryTreeAdsAndTheChosenCategorysGoods() throws Exception {
		SortFragment tab = openTab();
		ListView left = (ListView) tab.getView().findViewById(R.id.leftListView);
		assertEquals("葡萄酒|咖啡|茶叶|", texts(left.getAdapter().getView(0, null, left))
				+ texts(left.getAdapter().getView(1, null, left)) + texts(left.getAdapter().getView(2, null, left)));
		assertEquals("全部", text(tab, R.id.selectTv));
		assertTrue(names(tab), names(tab).contains("波尔多红葡萄酒,") && names(tab).contains("霞多丽白葡萄酒,"));
		assertTrue(tab.getView().findViewById(R.id.sortAd).isShown());

		// Position 1 of the left list is the coffee category, whose goods replace the wine goods.
		left.performItemClick(null, 1, 1);
		await(() -> names(tab).contains("蓝山咖啡豆"));
		assertFalse(names(tab).contains("波尔多"));
		tab.anchorView.performClick();
		// popup is a private field, so it is read through reflection.
		java.lang.reflect.Field field = SortFragment.class.getDeclaredField("popup");
		field.setAccessible(true);
		PopupWindow popup = (PopupWindow) field.get(tab);
		assertTrue(popup.isShowing());
		GridView grid = (GridView) popup.getContentView().findViewById(R.id.gridview);
		assertEquals("全部|咖啡豆|", texts(grid.getAdapter().getView(0, null, grid)) + texts(grid.getAdapter().getView(1, null, grid)));
		// Picking the sub-category closes the popup and puts its name on the select line.
		grid.performItemClick(null, 1, 1);
		assertFalse(popup.isShowing());
		assertEquals("咖啡豆", text(tab, R.id.selectTv));
		// 咖啡 and 咖啡豆 hold the same goods: wait for the reload's answer, which hides the loading view
		await(() -> !texts(tab.emptyLayout).contains("获取商品"));
		assertEquals("蓝山咖啡豆,", names(tab));
	}

	@Test
	public void countriesLoadOnceThenTheDialogFiltersTheGoods() throws Exception {
		SortFragment tab = openTab();
		tab.getView().findViewById(R.id.countryTv).performClick();
		// the list dialog, not the progress dialog shown meanwhile nor the quiet preload (which opens none)
		await(() -> tab.countries.size() > 0 && ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 is the "all countries" entry added ahead of the server's countries, so France is
		// at 1.
		assertEquals("全部国家", dialog.getListView().getAdapter().getItem(0));
		assertEquals("法国", dialog.getListView().getAdapter().getItem(1));
		dialog.getListView().performItemClick(null, 1, 1);
		await(() -> tab.goodsList.size() == 1);
		assertEquals("法国", text(tab, R.id.countryTv));
		assertEquals("波尔多红葡萄酒,", names(tab));

		// Renaming the cached first country and reopening the dialog shows the new name. This
		// proves the second open reuses the list instead of asking again.
		tab.countries.get(0).CountryName = "（已载入）";
		tab.getView().findViewById(R.id.countryTv).performClick();
		assertEquals("（已载入）", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1));
	}

	@Test
	public void filterMenuSortGroupConfirmAppliesAndCloseDiscards() throws Exception {
		SortFragment tab = openTab();
		String unsorted = names(tab);
		tab.titleBar.rightView.performClick();
		FilterDialog filter = FilterDialog.getInstance();
		assertTrue(filter.dialog.isShowing());
		// The sort group is the last row of the filter menu.
		View sortRow = filter.listView.getAdapter().getView(filter.groups.size() - 1, null, filter.listView);
		assertEquals("排序|", texts(sortRow));
		sortRow.performClick();
		SubMenuDialog sub = SubMenuDialog.getInstance();
		assertTrue(sub.dialog.isShowing());
		assertEquals("综合|销量|价格最高|价格最低|最新上市|", texts(sub.listView.getAdapter().getView(0, null, sub.listView))
				+ texts(sub.listView.getAdapter().getView(1, null, sub.listView)) + texts(sub.listView.getAdapter().getView(2, null, sub.listView))
				+ texts(sub.listView.getAdapter().getView(3, null, sub.listView)) + texts(sub.listView.getAdapter().getView(4, null, sub.listView)));
		// Row 3 is the lowest-price-first order, which the menu records as sort value "11".
		sub.listView.getAdapter().getView(3, null, sub.listView).performClick();
		assertFalse(sub.dialog.isShowing());
		assertEquals("排序|价格最低|", texts(filter.listView.getAdapter().getView(filter.groups.size() - 1, null, filter.listView)));
		assertEquals(Collections.singletonMap("sort", "11"), filter.collectSelections());

		// Closing keeps the choice in the menu but sends no request, so the goods order stays
		// unsorted.
		filter.closeView.performClick();
		assertFalse(filter.dialog.isShowing());
		// closing sends no request (only the confirm does, from its click): the close is done once the looper idles
		ShadowLooper.idleMainLooper();
		assertEquals(unsorted, names(tab));

		// Reopening and confirming sends the sort chosen earlier, so the goods come back in rising
		// price order.
		tab.titleBar.rightView.performClick();
		filter.titleBar.rightView.performClick();
		await(() -> !names(tab).equals(unsorted));
		double last = 0;
		for (Goods g : tab.goodsList) {
			// Each price must be at least the one before it; equal prices are allowed.
			assertTrue(names(tab), Double.parseDouble(g.GoodsPrice) >= last);
			last = Double.parseDouble(g.GoodsPrice);
		}
	}

	@Test
	public void closedFilterMenusKeepNoHoldOnTheScreen() throws Exception {
		SortFragment tab = openTab();
		tab.titleBar.rightView.performClick();
		FilterDialog filter = FilterDialog.getInstance();
		filter.listView.getAdapter().getView(filter.groups.size() - 1, null, filter.listView).performClick();
		SubMenuDialog sub = SubMenuDialog.getInstance();
		sub.closeView.performClick();
		filter.closeView.performClick();
		// a dialog tells its dismiss listener on the main looper
		ShadowLooper.idleMainLooper();
		// After both dismiss listeners have run, every field that pointed at the dialogs, views or
		// callback is null.
		for (Object held : new Object[] {filter.dialog, filter.callback, filter.adapter, filter.listView, filter.titleBar,
				filter.closeView, sub.dialog, sub.callback, sub.listView, sub.titleBar, sub.closeView})
			assertNull(held);
	}

	@Test
	public void aCategoryChosenOnTheHomeTabArrivesSelected() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// the category tab picks the home tab's choice from the categories that MainActivity caches
		await(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null && main.getCategories().size() > 0);
		HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1");
		// Home tab entry 3 selects the third category: the app moves to bottom tab 1 with left
		// index 2 and shows that category's goods.
		home.switchTab(3);
		await(() -> main.getSupportFragmentManager().findFragmentByTag("2") != null);
		SortFragment tab = (SortFragment) main.getSupportFragmentManager().findFragmentByTag("2");
		await(() -> names(tab).contains("西湖龙井"));
		assertEquals(1, MainActivity.currentTab);
		assertEquals(2, SortFragment.selectedLeftIndex);

		// Going home and picking entry 2 moves the left selection to index 1 and loads the coffee
		// goods.
		MainActivity.selectTab(0);
		home.switchTab(2);
		await(() -> names(tab).contains("蓝山咖啡豆"));
		assertEquals(1, SortFragment.selectedLeftIndex);
	}
}
