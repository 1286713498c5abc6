/*
 * Checks MainActivity's tab switching through its static selectTab, currentTab and pendingTab.
 * Each tab's fragment has the tab index plus one as its tag, and the first test checks that
 * exactly the chosen tab's fragment is shown. The second checks that a pending request for the tab
 * already shown is not applied again on a later resume.
 */
package com.renveto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.renveto.ShopTest;
import com.renveto.ui.cart.CartFragment;
import com.renveto.ui.home.HomeFragment;
import com.renveto.ui.my.MyFragment;
import com.renveto.ui.pro.sort.SortFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends ShopTest {
	@Test
	public void eachTabShowsItsOwnScreen() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Class<?>[] screens = {HomeFragment.class, SortFragment.class, ShareFragment.class, CartFragment.class, MyFragment.class};
		// Ending on 0 again checks a return to a fragment created earlier; tabs not yet visited
		// have no fragment and are skipped below.
		for (int tab : new int[] {0, 1, 2, 3, 4, 0}) {
			MainActivity.selectTab(tab);
			// The switch is a fragment transaction that runs on the main looper: the tab's screen shows when it has run.
			await(() -> {
				// For example, tab 0 has tag "1" and tab 4 has tag "5".
				Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab + 1));
				return shown != null && shown.getView() != null && shown.getView().isShown();
			});
			assertEquals(tab, MainActivity.currentTab);
			for (int i = 0; i < screens.length; i++) {
				Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(i + 1));
				if (i == tab) {
					assertEquals(screens[i], fragment.getClass());
					assertTrue(fragment.getView().isShown());
				} else if (fragment != null) {
					assertFalse(fragment.getView().isShown());
				}
			}
		}
	}

	@Test
	public void aRequestForTheShownTabIsNotAppliedOnALaterResume() throws Exception {
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(0, MainActivity.currentTab);
		// Another screen asks for the tab that is showing and the user comes back; then the user opens the category
		// tab, leaves and comes back again: the tab stays (a switch sets currentTab at once).
		MainActivity.pendingTab = 0;
		screen.pause().resume();
		MainActivity.selectTab(1);
		screen.pause().resume();
		assertEquals(1, MainActivity.currentTab);
	}
}
