/*
 * Checks applying for a tasting of goods 101: what the screen shows, what the server records, and
 * what happens on a second try or without an address. apply gives the screen a copy of the goods
 * with a Tasting attached, as an intent extra, and waits for the address to load. A @Before method
 * removes user 1's application for tasting 1, so each test starts without one.
 */
package com.renveto.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renveto.AppConfig;
import com.renveto.bean.Goods;
import com.renveto.ui.my.taste.TasteTabActivity;
import com.youzi.yz.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import x.jseven.base.WebActivity;

public class TastingCheckActivityTest extends CartTest {
	/** Logs in and opens the tasting application for goods 101, as its detail screen does; waits for the address. */
	private static TastingCheckActivity apply() throws Exception {
		logIn();
		// deepCopy keeps the added Tasting out of the server's goods entry. Its JoinNum 2 and
		// TastingNumber 10 are what the screen shows.
		JsonObject goods = find("goods", "GoodsId", "101").deepCopy();
		goods.add("Tasting", new Gson().fromJson("{TastingId:'1',TastingNumber:'10',JoinNum:'2',GoodsAttr:''}", JsonObject.class));
		Intent intent = new Intent().putExtra("goods", new Gson().fromJson(goods, Goods.class));
		TastingCheckActivity check = Robolectric.buildActivity(TastingCheckActivity.class, intent).setup().get();
		await(() -> ((TextView) check.findViewById(R.id.usernameTv)).length() > 0);
		return check;
	}

	@Before
	public void forgetApplications() {
		// Runs after resetCart's reload and removes only the first matching application, so the
		// first apply of a test succeeds.
		JsonObject mine = application();
		if (mine != null) data().getAsJsonArray("tastings").remove(mine);
	}

	private static JsonObject application() {
		for (int i = 0; i < data().getAsJsonArray("tastings").size(); i++) {
			JsonObject t = data().getAsJsonArray("tastings").get(i).getAsJsonObject();
			// Matches user 1 and tasting 1, returning the first match or null.
			if ("1".equals(t.get("UserId").getAsString()) && "1".equals(t.get("TastingId").getAsString())) return t;
		}
		return null;
	}

	@Test
	public void applicationShowsTheGoodsAndAddressAndOpensMyTastings() throws Exception {
		TastingCheckActivity check = apply();
		String shown = texts(check);
		assertTrue(shown, shown.contains("张三  13800138000\n"));
		assertTrue(shown, shown.contains("酒窖\n波尔多红葡萄酒\n规格：\n已申请：2人\n限量：10份\n￥198.00\n立即申请\n"));
		// The title bar's right view opens the rules page in WebActivity.
		check.titleBar.rightView.performClick();
		Intent rules = Shadows.shadowOf(check).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals(AppConfig.pageId10Url, rules.getStringExtra("extra_url"));
		check.findViewById(R.id.confirmTv).performClick();
		await(() -> dialog().length() > 0);
		assertEquals("申请成功，请等待审核", dialog());
		assertNotNull(application());
		assertEquals("1", application().get("AddressId").getAsString());
		// The server counts the application against its own goods 101: 2 becomes 3.
		assertEquals("3", find("goods", "GoodsId", "101").get("JoinNum").getAsString());
		confirmDialog();
		// Confirming the success dialog opens the tasting list and closes this screen.
		assertEquals(TasteTabActivity.class.getName(), Shadows.shadowOf(check).getNextStartedActivity().getComponent().getClassName());
		assertTrue(check.isFinishing());
	}

	@Test
	public void secondApplicationIsRefusedAndNoAddressKeepsApplyDisabled() throws Exception {
		TastingCheckActivity check = apply();
		check.findViewById(R.id.confirmTv).performClick();
		await(() -> dialog().length() > 0);
		confirmDialog();
		check = apply();
		check.findViewById(R.id.confirmTv).performClick();
		await(() -> dialog().length() > 0);
		// A refused second application leaves the count at 3 and apply still enabled.
		assertEquals("您已申请过该品鉴", dialog());
		assertEquals("3", find("goods", "GoodsId", "101").get("JoinNum").getAsString());
		assertTrue(check.findViewById(R.id.confirmTv).isEnabled());
		check.applyAddress(null); // a later address result without an address
		assertEquals("新增收货地址", ((TextView) check.findViewById(R.id.usernameTv)).getText().toString());
		assertFalse(check.findViewById(R.id.confirmTv).isEnabled());
		// An empty address list gives the same disabled state on a fresh screen.
		data().add("addresses", new JsonArray());
		check = apply();
		assertEquals("新增收货地址", ((TextView) check.findViewById(R.id.usernameTv)).getText().toString());
		assertFalse(check.findViewById(R.id.confirmTv).isEnabled());
	}
}
