/*
 * Static helpers that read what the user sees and what the test server holds. texts and find walk
 * the view tree depth-first and skip hidden views with all their children. texts appends every
 * shown non-empty text followed by "|", so a row showing "A" then "B" gives "A|B|". find returns
 * the first view whose text matches exactly, or null. started drains the application's record of
 * started activities and returns only the last. data reads ShopServer's private data field by
 * reflection and returns the object itself, so tests see its current state.
 */
package com.renveto.ui.pro;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** What the user sees (the visible texts of a view tree, the latest toast) and what the server holds. */
public final class Seen {
	/** The texts of the shown TextViews under v, each followed by "|". */
	public static String texts(View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** The first shown view under v whose text is exactly text. */
	public static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		return null;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The latest activity started (by anyone), or null; earlier ones are dropped. */
	public static Intent started() {
		Intent last = null;
		for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
		return last;
	}

	/** The server's state (ShopServer.data). */
	public static JsonObject data(ShopServer server) throws Exception {
		java.lang.reflect.Field f = ShopServer.class.getDeclaredField("data");
		f.setAccessible(true);
		return (JsonObject) f.get(server);
	}
}
