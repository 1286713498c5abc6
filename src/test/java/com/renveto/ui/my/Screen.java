/*
 * Static helpers that the account screens' tests use to read text from view trees and from
 * Robolectric's latest dialog or toast, to tap action-sheet items and list rows, and to start the
 * next activity from a recorded intent. They keep no state of their own. Each helper reads
 * whatever Robolectric recorded last, so it sees only the newest dialog, toast or started
 * activity.
 */
package com.renveto.ui.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import x.jseven.ResIds;

/** What the account screens' tests read and tap. */
public final class Screen {
	/** The texts shown under a view, one per line. */
	public static String texts(View v) {
		// A hidden view and everything under it give "", so the result matches what is shown.
		// Children are visited in order and each TextView adds a trailing "\n", so an address row
		// reads "张三  13800138000\n北京北京东城区\n…".
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText() + "\n";
		StringBuilder s = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
		return s.toString();
	}

	public static String texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The message of the newest confirm/message dialog, or "" when none is open. */
	public static String dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Gives null, and so "", when there is no dialog, when the latest one is closed, or when
		// it has no ResIds.content view, as with a date picker.
		TextView content = d == null || !d.isShowing() ? null : (TextView) d.findViewById(ResIds.content);
		return content == null ? "" : content.getText().toString();
	}

	public static void confirmDialog() {
		ShadowDialog.getLatestDialog().findViewById(ResIds.bt_confirm).performClick();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps item i of the action sheet open over the activity. */
	public static void tapSheetItem(Activity a, int i) {
		// The looper is idled first so that the sheet shows before it is searched. Item i is found
		// by the view id 101 + i, so item 1 is 102.
		ShadowLooper.idleMainLooper();
		a.getWindow().getDecorView().findViewById(101 + i).performClick();
	}

	/** Types into the EditText with the id. */
	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Row position of a list (header rows included), drawn by its adapter. */
	public static View row(ListView list, int position) {
		// Passing a null convertView makes the adapter draw a new row. Clicks on it run the
		// adapter's listeners, and its text reflects the adapter's current data.
		return list.getAdapter().getView(position, null, list);
	}

	public static void tapRow(ListView list, int position) {
		// The row's position doubles as its id.
		list.performItemClick(row(list, position), position, position);
	}

	/** Builds and starts the activity the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		// Loads the class named by the intent and builds it with that intent, so the extras reach
		// the new screen. The cast to T is unchecked, so a wrong type fails at the caller with a
		// ClassCastException.
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}
}
