/*
 * Tests the product list screens: search, the country index and a country's goods, sale spaces
 * with countdowns, the category browser, and the tasting, top and new lists. Together they cover
 * paging, refused pages and empty views. open builds a screen from alternating key and value
 * extras. list casts any pull-to-refresh view to one type, so list and grid screens share the
 * Views helpers. tapGoods clicks a row and returns the goods id its detail screen received.
 */
package com.renveto.ui.pro.home;

import static com.renveto.ui.home.Views.empty;
import static com.renveto.ui.home.Views.names;
import static com.renveto.ui.home.Views.next;
import static com.renveto.ui.home.Views.pull;
import static com.renveto.ui.home.Views.rows;
import static com.renveto.ui.home.Views.started;
import static com.renveto.ui.my.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.renveto.ShopTest;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsListsTest extends ShopTest {
	private static <T extends Activity> T open(Class<T> type, String... extras) {
		Intent intent = new Intent();
		// Extras come in pairs: open(SaleActivity.class, "id", "1") puts id = "1". An odd count
		// throws at extras[i + 1].
		for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	private static PullToRefreshAdapterViewBase<AbsListView> list(Activity a, int id) {
		return (PullToRefreshAdapterViewBase<AbsListView>) a.findViewById(id);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps a row (or cell) and returns the goods id of the detail screen it opened. */
	private static String tapGoods(Activity a, View row) {
		row.performClick();
		Intent detail = started(a);
		// Only the class name's ending is checked, so the package does not matter.
		assertTrue(detail.getComponent().getClassName().endsWith("GoodsDetailActivity"));
		return detail.getStringExtra("id");
	}

	@Test
	public void searchListsMatchesRefusesAnEmptyKeywordAndShowsNoMatch() throws Exception {
		SearchListActivity search = open(SearchListActivity.class);
		EditText keyword = search.findViewById(R.id.searchEt);
		// A keyword of only spaces is refused like an empty one.
		keyword.setText("  ");
		search.findViewById(R.id.titleRightTv).performClick();
		assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
		// an empty keyword stops before any request (a sent one would show the loading view at once): the click is done
		ShadowLooper.idleMainLooper();
		assertEquals("", empty(search));
		assertEquals(0, names(list(search, R.id.ptrLv)).size());

		keyword.setText("咖啡");
		search.findViewById(R.id.titleRightTv).performClick();
		await(() -> names(list(search, R.id.ptrLv)).size() > 0);
		assertEquals(Arrays.asList("蓝山咖啡豆", "哥伦比亚咖啡豆"), names(list(search, R.id.ptrLv)));
		assertEquals("201", tapGoods(search, rows(list(search, R.id.ptrLv)).get(0)));

		keyword.setText("松露");
		// The keyboard's search action runs a search just as the title button does.
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> empty(search).contains("暂无相关产品"));
		assertEquals("暂无相关产品", empty(search));
	}

	@Test
	public void countryListOpensACountrysGoodsPagedDownAndUp() throws Exception {
		GlobalIndexActivity countries = open(GlobalIndexActivity.class);
		await(() -> names(list(countries, R.id.ptrLv)).size() > 0);
		assertEquals(Arrays.asList("法国", "日本", "新西兰"), names(list(countries, R.id.ptrLv)));
		rows(list(countries, R.id.ptrLv)).get(1).performClick();
		GlobalListActivity goods = next(countries);
		assertTrue(texts(goods.findViewById(R.id.titleBar)).contains("日本"));
		PullToRefreshAdapterViewBase<AbsListView> list = list(goods, R.id.ptrLv);
		// The first page holds 20 goods.
		await(() -> names(list).size() == 20);
		assertEquals("日本抹茶1号", names(list).get(0));

		pull(list, false);
		// A pull-up adds the second page, here one item, the 21st.
		await(() -> names(list).size() == 21);
		assertEquals("日本抹茶21号", names(list).get(20));
		pull(list, false);
		await(() -> "暂无更多的商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("暂无更多的商品", ShadowToast.getTextOfLatestToast());
		// When no page is left, the toast shows and the list keeps its 21 items.
		assertEquals(21, names(list).size());
		pull(list, true);
		// A pull-down reloads only the first page, 20 items.
		await(() -> names(list).size() == 20);
		assertEquals(20, names(list).size());
		rows(list).get(0).performClick();
		Activity detail = next(goods);
		// The detail screen fills its name after its own request, hence the wait.
		await(() -> "日本抹茶1号".equals(text(detail.getWindow().getDecorView(), R.id.nameTv)));
		assertEquals("日本抹茶1号", text(detail.getWindow().getDecorView(), R.id.nameTv));
	}

	@Test
	public void aFailedLoadMoreIsAskedForAgainByTheNextPull() throws Exception {
		SaleActivity sale = open(SaleActivity.class, "id", "1");
		TastingActivity tasting = open(TastingActivity.class);
		NewActivity fresh = open(NewActivity.class);
		GlobalActivity global = open(GlobalActivity.class);
		await(() -> names(list(sale, R.id.ptrLv)).size() > 0 && names(list(tasting, R.id.ptrLv)).size() > 0
				&& names(list(fresh, R.id.ptrGv)).size() > 0 && names(list(global, R.id.ptrLv)).size() > 0
				&& ((ListView) global.findViewById(R.id.leftListView)).getAdapter() != null);
		failing(4, () -> {
			for (PullToRefreshAdapterViewBase<AbsListView> list : Arrays.asList(list(sale, R.id.ptrLv), list(tasting, R.id.ptrLv),
					list(fresh, R.id.ptrGv), list(global, R.id.ptrLv)))
				pull(list, false);
		});
		// Each screen keeps page 1 after the four refused pulls.
		assertEquals("1 1 1 1", sale.page + " " + tasting.page + " " + fresh.page + " " + global.page);
	}

	@Test
	public void emptyFirstPagesAndServerErrorsShowInTheEmptyView() throws Exception {
		GlobalListActivity none = open(GlobalListActivity.class, "id", "4", "name", "新西兰");
		GlobalListActivity gone = open(GlobalListActivity.class, "id", "9", "name", "意大利");
		SaleActivity noSale = open(SaleActivity.class, "id", "3");
		SaleActivity goneSale = open(SaleActivity.class, "id", "9");
		// The wait treats any empty text containing "获取" as not answered yet.
		await(() -> !empty(none).contains("获取") && !empty(gone).contains("获取") && !empty(noSale).contains("获取")
				&& !empty(goneSale).contains("获取"));
		// Ids 4 and 3 exist but have no goods. Ids 9 are unknown, and the server's error text
		// shows instead.
		assertEquals("暂无符合条件的商品", empty(none));
		assertEquals("国家不存在", empty(gone));
		assertEquals("暂无相关特卖", empty(noSale));
		assertEquals("特卖专场不存在", empty(goneSale));
	}

	@Test
	public void globalBrowserShowsCategoriesSubCategoriesWithAllAndTheirGoods() throws Exception {
		GlobalActivity global = open(GlobalActivity.class);
		ListView left = global.findViewById(R.id.leftListView);
		GridView right = global.findViewById(R.id.gridview);
		PullToRefreshAdapterViewBase<AbsListView> goods = list(global, R.id.ptrLv);
		await(() -> left.getAdapter() != null && names(goods).size() > 0);
		assertEquals(Arrays.asList("葡萄酒", "咖啡", "茶叶"), cells(left));
		assertEquals(Arrays.asList("全部", "红葡萄酒", "白葡萄酒"), cells(right));
		assertEquals(Arrays.asList("波尔多红葡萄酒"), names(goods));

		// Position 2 in the grid is "白葡萄酒", which has no goods.
		right.performItemClick(null, 2, 2);
		await(() -> empty(global).contains("暂无"));
		assertEquals("暂无符合条件的商品", empty(global));
		// animLL hides the grid. selectTv keeps the chosen subcategory.
		global.findViewById(R.id.animLL).performClick();
		assertEquals("白葡萄酒", text(global.getWindow().getDecorView(), R.id.selectTv));
		assertEquals(View.GONE, right.getVisibility());

		// Picking category 1 reopens the grid with "全部" plus that category's subcategories.
		left.performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, right.getVisibility());
		assertEquals(Arrays.asList("全部", "咖啡豆"), cells(right));
		await(() -> !empty(global).contains("获取"));
		assertEquals("暂无符合条件的商品", empty(global));
		left.performItemClick(null, 0, 0);
		await(() -> names(goods).size() > 0);
		assertEquals("101", tapGoods(global, rows(goods).get(0)));
	}

	private static List<String> cells(android.widget.AdapterView<?> v) {
		String[] names = new String[v.getAdapter().getCount()];
		// Each cell is rendered fresh and read from nameTv.
		for (int i = 0; i < names.length; i++) names[i] = text(v.getAdapter().getView(i, null, v), R.id.nameTv);
		return Arrays.asList(names);
	}

	@Test
	public void saleSpacesOpenASpacesGoodsWithTheirCountdown() throws Exception {
		SaleIndexActivity spaces = open(SaleIndexActivity.class);
		await(() -> names(list(spaces, R.id.ptrLv)).size() > 0);
		assertEquals(Arrays.asList("咖啡特卖", "葡萄酒特卖", "茶叶特卖"), names(list(spaces, R.id.ptrLv)));
		rows(list(spaces, R.id.ptrLv)).get(0).performClick();
		SaleActivity coffee = next(spaces);
		await(() -> names(list(coffee, R.id.ptrLv)).size() > 0);
		List<View> rows = rows(list(coffee, R.id.ptrLv));
		// Idling the main looper lets the countdowns write their text before it is read.
		ShadowLooper.idleMainLooper();
		assertEquals("蓝山咖啡豆 ￥68.00 ￥88.00", text(rows.get(0), R.id.nameTv) + " " + text(rows.get(0), R.id.priceTv) + " "
				+ text(rows.get(0), R.id.oldTv));
		// A running sale counts down days, hours, minutes and seconds. A sale that has not started
		// shows a different prefix.
		assertTrue(text(rows.get(0), R.id.timeTv), text(rows.get(0), R.id.timeTv).matches("离特卖结束： \\d+ 天 \\d\\d 时 \\d\\d 分 \\d\\d 秒"));
		assertEquals("哥伦比亚咖啡豆", text(rows.get(1), R.id.nameTv));
		assertTrue(text(rows.get(1), R.id.timeTv).startsWith("离特卖开始： "));
		assertEquals("201", tapGoods(coffee, rows.get(0)));
		// The coffee sale has only one page.
		pull(list(coffee, R.id.ptrLv), false);
		await(() -> "暂无更多的商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("暂无更多的商品", ShadowToast.getTextOfLatestToast());

		rows(list(spaces, R.id.ptrLv)).get(1).performClick();
		SaleActivity wine = next(spaces);
		await(() -> names(list(wine, R.id.ptrLv)).size() > 0);
		View ended = rows(list(wine, R.id.ptrLv)).get(0);
		assertEquals("新西兰长相思 特卖已结束", text(ended, R.id.nameTv) + " " + text(ended, R.id.timeTv));
	}

	@Test
	public void aRedrawnSaleRowAndALeftSaleListStopTheirCountdowns() throws Exception {
		ActivityController<SaleActivity> screen = Robolectric.buildActivity(SaleActivity.class, new Intent().putExtra("id", "1")).setup();
		SaleActivity coffee = screen.get();
		await(() -> names(list(coffee, R.id.ptrLv)).size() > 0);
		View drawn = rows(list(coffee, R.id.ptrLv)).get(0);
		// A second later, rendering position 0 again makes a new view for the same row.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		View redrawn = rows(list(coffee, R.id.ptrLv)).get(0);
		String before = text(drawn, R.id.timeTv);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// The first view's text stays the same for 2 more seconds, so its countdown ended once the
		// row was redrawn.
		assertEquals(before, text(drawn, R.id.timeTv));
		assertTrue(text(redrawn, R.id.timeTv).startsWith("离特卖结束： "));

		// After the screen is destroyed, the remaining countdown stops as well.
		screen.pause().stop().destroy();
		String left = text(redrawn, R.id.timeTv);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(left, text(redrawn, R.id.timeTv));
	}

	@Test
	public void tastingTopAndNewListsShowTheirGoods() throws Exception {
		TastingActivity tasting = open(TastingActivity.class);
		TopListActivity top = open(TopListActivity.class);
		NewActivity fresh = open(NewActivity.class);
		await(() -> names(list(tasting, R.id.ptrLv)).size() > 0 && names(list(top, R.id.ptrLv)).size() > 0
				&& names(list(fresh, R.id.ptrGv)).size() > 0);
		View row = rows(list(tasting, R.id.ptrLv)).get(0);
		assertEquals(Arrays.asList("波尔多红葡萄酒"), names(list(tasting, R.id.ptrLv)));
		// A free tasting row shows "免费品鉴", the old price, the limit and the number of applicants.
		assertEquals("免费品鉴 ￥198.00 限量：10份 2人已申请", text(row, R.id.priceTv) + " " + text(row, R.id.oldTv) + " "
				+ text(row, R.id.saleTv) + " " + text(row, R.id.commentTv));
		assertEquals("101", tapGoods(tasting, row));

		List<View> ranked = rows(list(top, R.id.ptrLv));
		assertEquals(20, ranked.size());
		assertEquals(Arrays.asList("西湖龙井", "蓝山咖啡豆", "波尔多红葡萄酒", "霞多丽白葡萄酒"), names(list(top, R.id.ptrLv)).subList(0, 4));
		// The top list draws 20 rows, labelled from TOP1 to TOP20.
		assertEquals("TOP1 TOP20", text(ranked.get(0), R.id.topTv) + " " + text(ranked.get(19), R.id.topTv));
		assertEquals("301", tapGoods(top, ranked.get(0)));

		assertEquals(Arrays.asList("哥伦比亚咖啡豆", "新西兰长相思"), names(list(fresh, R.id.ptrGv)));
		assertEquals("431", tapGoods(fresh, rows(list(fresh, R.id.ptrGv)).get(0)));
		pull(list(fresh, R.id.ptrGv), false);
		// The new list's no-more toast differs from the other lists' text.
		await(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
	}
}
