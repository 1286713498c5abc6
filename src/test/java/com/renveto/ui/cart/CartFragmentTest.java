/*
 * Drives the cart tab of MainActivity against the test server and checks both what it shows and
 * what the server stores. Each test logs in or not, opens the cart through openCart, taps views
 * built by the cart's adapters, and compares the bottom bar's total and piece count with a worked
 * sum. Changes that go to the server are awaited by polling the bar or the static cartShops before
 * asserting. quantity reads the server's copy of a cart line by its id. The starting cart is shop
 * 0 with 198 × 2 and 128 × 1, and shop 1 with 88 × 1, all selected.
 */
package com.renveto.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renveto.ui.MainActivity;
import com.renveto.ui.login.LoginActivity;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CartFragmentTest extends CartTest {
	/** Item row pos of shop row shop, drawn by the cart's adapters. */
	private static View item(MainActivity main, int shop, int pos) {
		// Each shop row holds its own ListView of items, and both rows are rendered fresh through
		// their adapters. The returned view is not attached to any list, yet the tests tap it and
		// see the cart change.
		View shopRow = row((ListView) main.findViewById(R.id.cartLv), shop);
		return row((ListView) shopRow.findViewById(R.id.listview), pos);
	}

	/** The bottom bar: "合计：￥total 结算(n)". */
	private static String bottom(MainActivity main) {
		// Total and checkout label are found through the parent of the select-all box. For the
		// full starting cart this reads 合计：￥612 结算(4).
		View bar = (View) main.findViewById(R.id.checkAll).getParent();
		return ((TextView) bar.findViewById(R.id.totalTv)).getText() + " " + ((TextView) bar.findViewById(R.id.confirmTv)).getText();
	}

	private static String quantity(String cartId) {
		// Reads the server's stored line, not the screen. It returns null once the cart line is
		// gone, which is how removals are checked.
		return find("carts", "CartId", cartId) == null ? null : find("carts", "CartId", cartId).get("GoodsNumber").getAsString();
	}

	private static View findText(View v, String text) {
		// Depth-first search that returns the first view, in child order, whose whole text equals
		// the given text. It returns null when none does.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		return null;
	}

	@Test
	public void loggedOutCartAsksToLogIn() throws Exception {
		// Logged out, openCart returns without waiting for a total.
		MainActivity main = openCart();
		View empty = main.findViewById(R.id.emptyLayout);
		assertTrue(texts(empty).contains("登录后可查看购物车\n立即登录"));
		findText(empty, "立即登录").performClick();
		assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedInCartShowsShopsItemsAndTotals() throws Exception {
		logIn();
		MainActivity main = openCart();
		String shown = texts(main.findViewById(R.id.cartLv));
		// The second item has an empty spec line ("\n\n") because texts adds a newline for every
		// visible TextView, empty or not.
		assertTrue(shown, shown.contains("酒窖\n满299元包邮\n波尔多红葡萄酒\n750ml\n￥198.0\n-\n2\n+\n霞多丽白葡萄酒\n\n￥128.0\n-\n1\n+\n"));
		assertTrue(shown, shown.contains("咖啡馆\n蓝山咖啡豆\n"));
		// 198 × 2 + 128 + 88 = 612, over 2 + 1 + 1 = 4 pieces.
		assertEquals("合计：￥612 结算(4)", bottom(main));
		assertEquals(View.GONE, main.findViewById(R.id.emptyLayout).getVisibility());
	}

	@Test
	public void totalsFollowTheSelectionOfItemsShopsAndAll() throws Exception {
		logIn();
		MainActivity main = openCart();
		// Unselecting item 1 of shop 0 (128) leaves 612 − 128 = 484 for 3 pieces.
		item(main, 0, 1).findViewById(R.id.proCb).performClick();
		assertEquals("合计：￥484 结算(3)", bottom(main));
		// With shop 0 only partly selected, its box selects the whole shop again. The second tap
		// clears the shop, leaving only the 88 line.
		row((ListView) main.findViewById(R.id.cartLv), 0).findViewById(R.id.shopCb).performClick();
		assertEquals("合计：￥612 结算(4)", bottom(main));
		row((ListView) main.findViewById(R.id.cartLv), 0).findViewById(R.id.shopCb).performClick();
		assertEquals("合计：￥88 结算(1)", bottom(main));
		// The first tap of select-all clears every line and disables checkout. The second tap
		// selects all four pieces again.
		main.findViewById(R.id.checkAll).performClick();
		assertEquals("合计：￥0 结算(0)", bottom(main));
		assertFalse(((View) main.findViewById(R.id.checkAll).getParent()).findViewById(R.id.confirmTv).isEnabled());
		main.findViewById(R.id.checkAll).performClick();
		assertEquals("合计：￥612 结算(4)", bottom(main));
	}

	@Test
	public void emptyCartOffersShopping() throws Exception {
		// Replacing the server's cart before logging in makes the cart load empty.
		data().add("carts", new JsonArray());
		logIn();
		MainActivity main = openCart();
		View empty = main.findViewById(R.id.emptyLayout);
		assertTrue(texts(empty).contains("您的购物车空空如也\n立即购物"));
		findText(empty, "立即购物").performClick();
		await(() -> MainActivity.currentTab == 1);
		assertEquals(1, MainActivity.currentTab);
	}

	@Test
	public void plusAndMinusChangeTheQuantityAndMinusAtOneRemoves() throws Exception {
		logIn();
		MainActivity main = openCart();
		item(main, 0, 1).findViewById(R.id.addTv).performClick();
		await(() -> bottom(main).endsWith("(5)"));
		assertEquals("合计：￥740 结算(5)", bottom(main));
		assertEquals("2", quantity("2"));
		item(main, 0, 1).findViewById(R.id.subTv).performClick();
		await(() -> bottom(main).endsWith("(4)"));
		assertEquals("1", quantity("2"));
		assertEquals("合计：￥612 结算(4)", bottom(main));
		// At quantity 1, minus does not send 0. It asks 删除? and removes the line once confirmed,
		// leaving 484 for 3 pieces.
		item(main, 0, 1).findViewById(R.id.subTv).performClick();
		assertEquals("删除?", dialog());
		confirmDialog();
		await(() -> CartFragment.cartShops.get(0).getPros().size() == 1);
		assertNull(quantity("2"));
		assertEquals("合计：￥484 结算(3)", bottom(main));
	}

	@Test
	public void typedQuantityIsSentOnlyWhenNotEmptyOrZero() throws Exception {
		logIn();
		MainActivity main = openCart();
		item(main, 1, 0).findViewById(R.id.numberTv).performClick();
		AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText inputEt = input.findViewById(R.id.inputEt);
		View confirm = input.findViewById(R.id.confirmTv);
		assertEquals("1", inputEt.getText().toString());
		inputEt.setText("");
		assertFalse(confirm.isEnabled());
		inputEt.setText("0");
		assertFalse(confirm.isEnabled());
		inputEt.setText("12345678901"); // more than an int holds: neither confirm nor the keyboard's done sends it
		assertFalse(confirm.isEnabled());
		inputEt.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(input.isShowing());
		// Five pieces give 612 + 4 × 88 = 964 and 4 + 4 = 8 pieces.
		inputEt.setText("5");
		assertTrue(confirm.isEnabled());
		confirm.performClick();
		await(() -> bottom(main).endsWith("(8)"));
		assertEquals("5", quantity("3"));
		assertEquals("合计：￥964 结算(8)", bottom(main));
	}

	@Test
	public void refusedChangeShowsTheServerMessageAndKeepsTheQuantity() throws Exception {
		logIn();
		MainActivity main = openCart();
		// Removing goods 201 from the server after the cart has loaded makes the server refuse the
		// change. The app shows the server's message as a toast and keeps quantity 1 and the old
		// totals.
		data().getAsJsonArray("goods").remove(find("goods", "GoodsId", "201"));
		item(main, 1, 0).findViewById(R.id.addTv).performClick();
		await(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
		assertEquals("1", quantity("3"));
		assertEquals("合计：￥612 结算(4)", bottom(main));
	}

	@Test
	public void longPressAsksThenRemovesTheItem() throws Exception {
		logIn();
		MainActivity main = openCart();
		// Long press on the only item of the second shop asks to remove it by name. Removal drops
		// the whole shop row, leaving 612 − 88 = 524 for 3 pieces.
		item(main, 1, 0).performLongClick();
		assertEquals("移除\"蓝山咖啡豆\"?", dialog());
		confirmDialog();
		await(() -> CartFragment.cartShops.size() == 1);
		assertNull(quantity("3"));
		assertFalse(texts(main.findViewById(R.id.cartLv)).contains("咖啡馆"));
		assertEquals("合计：￥524 结算(3)", bottom(main));
	}
}
