/*
 * Shared setup and helpers for the cart screens' tests, built on ShopTest. Before each test the
 * server's data files are reloaded, the cart selection kept in AppSettings is set back, and the
 * fragment's static shop list is emptied, so tests don't see each other's changes. The helpers
 * read the server's live state by reflection, open the cart and wait for it, and flatten visible
 * text. They also render list rows through adapters, read and confirm the latest dialog, and build
 * the next started activity from its intent.
 */
package com.renveto.ui.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renveto.ShopTest;
import com.renveto.storage.AppSettings;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.youzi.yz.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import shopserver.ShopServer;
import x.jseven.ResIds;

/** Cart tests: each starts from the data files' cart, addresses and balance, with every cart line selected. */
public abstract class CartTest extends ShopTest {
	@Before
	public void resetCart() throws Exception {
		// load is private on ShopServer, so it is called reflectively to reload the three data
		// files into the shared server, undoing changes that earlier tests made.
		Method load = ShopServer.class.getDeclaredMethod("load", String.class);
		load.setAccessible(true);
		for (String file : new String[] {"shop-data.json", "shop-data-cart.json", "shop-data-account.json"}) load.invoke(server, file);
		// Cart selection is kept in AppSettings and outlasts a test, so ids 1 to 4 and -110 are
		// marked selected again.
		for (String id : new String[] {"1", "2", "3", "4", "-110"}) AppSettings.getInstance().setCartSelect(id, true);
		// cartShops is static and would otherwise keep the previous test's shops.
		CartFragment.cartShops.clear();
	}

	/** The server's state. */
	static JsonObject data() {
		try {
			// data is a private field, and callers get the server's own object, so changes made
			// through it change what the server answers.
			Field f = ShopServer.class.getDeclaredField("data");
			f.setAccessible(true);
			return (JsonObject) f.get(server);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static JsonObject find(String list, String key, String value) {
		// Linear scan that returns the first match or null. Every element must have the key, since
		// a missing one makes get return null and getAsString then throws.
		for (JsonElement e : data().getAsJsonArray(list))
			if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
		return null;
	}

	/** The last order the server holds. */
	static JsonObject lastOrder() {
		JsonArray orders = data().getAsJsonArray("orders");
		// Throws when the server holds no orders.
		return orders.get(orders.size() - 1).getAsJsonObject();
	}

	static String balance() {
		return find("users", "UserId", "1").get("UserMoney").getAsString();
	}

	/** MainActivity on the cart tab, its list loaded. */
	static MainActivity openCart() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup() has already created and resumed the activity. Idling the main looper lets the
		// switch to tab 3 run.
		MainActivity.selectTab(3);
		ShadowLooper.idleMainLooper();
		View bar = (View) main.findViewById(R.id.checkAll).getParent();
		// Logged out, the wait ends at once. Logged in, the checkout label gets text only after
		// the cart has loaded.
		await(() -> !LoginState.isLoggedIn() || ((TextView) bar.findViewById(R.id.confirmTv)).length() > 0);
		return main;
	}

	/** The texts shown under a view, one per line; lists are drawn through their adapters. */
	static String texts(View v) {
		// Hidden views add nothing. Every visible TextView adds its text and a newline, even when
		// the text is empty.
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + "\n";
		StringBuilder s = new StringBuilder();
		// ListView is tested before ViewGroup, so every adapter position is rendered, not just the
		// children on screen.
		if (v instanceof ListView && ((ListView) v).getAdapter() != null)
			for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++) s.append(texts(row((ListView) v, i)));
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
		return s.toString();
	}

	static String texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	static View row(ListView list, int position) {
		// Builds a new row view with no convert view, detached from the list.
		return list.getAdapter().getView(position, null, list);
	}

	/** The message of the newest open dialog, or "". */
	static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns "" when no dialog has been shown, when the latest one is closed, or when it has
		// no content view.
		return d == null || !d.isShowing() || d.findViewById(ResIds.content) == null ? ""
				: ((TextView) d.findViewById(ResIds.content)).getText().toString();
	}

	static void confirmDialog() {
		// Clicks the confirm button of the latest dialog, so a dialog must have been shown first.
		ShadowDialog.getLatestDialog().findViewById(ResIds.bt_confirm).performClick();
	}

	/** Builds and starts the activity the given one started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity consumes the intent, so each started activity can be taken only
		// once. The intent is passed on so its extras reach the new activity.
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}
}
