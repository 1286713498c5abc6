/*
 * Helpers for the home tests: reading a pull list's rows and names, pulling it by hand, and
 * reading or starting the activities a screen launched. pull reaches the library's private
 * listener fields through reflection. started consumes the next recorded intent, so each call to
 * started, startedName or next sees a different one.
 */
package com.renveto.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.youzi.yz.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.renveto.ui.my.Screen;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** What the home tests read, tap and pull. */
public final class Views {
	/** The rows of a pull list (as its adapter draws them), without the pull header and footer. */
	public static List<View> rows(PullToRefreshAdapterViewBase<? extends AbsListView> list) {
		AbsListView view = list.getRefreshableView();
		Adapter adapter = view.getAdapter();
		// When the list has headers or footers its adapter is a wrapper; unwrapping it leaves only
		// the data rows to count.
		if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		List<View> rows = new ArrayList<>();
		// A null adapter yields an empty list; otherwise each row is built new with no
		// convertView.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(adapter.getView(i, null, view));
		return rows;
	}

	/** The names shown by a pull list's rows. */
	public static List<String> names(PullToRefreshAdapterViewBase<? extends AbsListView> list) {
		List<String> names = new ArrayList<>();
		for (View row : rows(list)) names.add(((TextView) row.findViewById(R.id.nameTv)).getText().toString());
		return names;
	}

	/** The empty layout's text, or "" while it is hidden. */
	public static String empty(Activity a) {
		return Screen.texts(a.findViewById(R.id.emptyLayout)).trim();
	}

	/** Pulls the list down (or up) and lets it go: it shows refreshing and calls its refresh listener. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void pull(PullToRefreshBase list, boolean down) throws Exception {
		// Marks the list refreshing without scrolling; the refresh listener is then called
		// directly below.
		list.setRefreshing(false);
		Object one = field(list, "mOnRefreshListener"), two = field(list, "mOnRefreshListener2");
		// The one-way listener wins. Otherwise the two-way one is told the direction, and one of
		// the two must be set.
		if (one != null) ((PullToRefreshBase.OnRefreshListener) one).onRefresh(list);
		else if (down) ((PullToRefreshBase.OnRefreshListener2) two).onPullDownToRefresh(list);
		else ((PullToRefreshBase.OnRefreshListener2) two).onPullUpToRefresh(list);
	}

	private static Object field(Object o, String name) throws Exception {
		// The fields are declared on PullToRefreshBase itself, so they are looked up there rather
		// than on the list's own class.
		Field f = PullToRefreshBase.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** The activity that the given one started last (null if none), its class and extras. */
	public static Intent started(Activity from) {
		// Robolectric hands out each recorded start once, so a second call returns the next one or
		// null.
		return Shadows.shadowOf(from).getNextStartedActivity();
	}

	public static String startedName(Activity from) {
		Intent i = started(from);
		// The regex keeps what follows the last dot, the simple class name.
		return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	/** Builds and starts the activity the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		Intent intent = started(from);
		// The same intent is passed on so the new activity gets the extras it was started with.
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}
}
