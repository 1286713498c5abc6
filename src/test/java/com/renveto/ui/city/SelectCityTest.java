/*
 * Opens the city picker with a located city cached. It checks the picker's sections, that a touch
 * on the letter bar scrolls to that letter's section, and that tapping a city saves it and closes
 * the picker.
 */
package com.renveto.ui.city;

import static com.renveto.ui.pro.Seen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renveto.ShopTest;
import com.renveto.storage.AppSettings;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class SelectCityTest extends ShopTest {
	@Test
	public void citiesComeInSectionsTheLettersJumpAndATapSavesTheCity() throws Exception {
		AppSettings.getInstance().putCache("loccity", "杭州");
		SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
		await(() -> a.cityAdapter != null);
		// The keys "0" and "1" head the located and hot sections shown in rows 0 and 1, and one
		// key per letter follows.
		assertEquals(Arrays.asList("0", "1", "B", "F", "G", "H", "N", "S"), a.sectionKeys);
		assertEquals("定位城市|杭州|", texts(a.cityAdapter.getView(0, null, a.cityListView)));
		assertEquals("热门城市|北京|", texts(a.cityAdapter.getView(1, null, a.cityListView)));
		assertEquals("上海|", texts(a.cityAdapter.getView(2, null, a.cityListView)));
		assertEquals("H|杭州|", texts(a.cityAdapter.getView(8, null, a.cityListView)));
		assertEquals("N|宁波|", texts(a.cityAdapter.getView(9, null, a.cityListView)));
		assertEquals("深圳|", texts(a.cityAdapter.getView(12, null, a.cityListView)));
		assertEquals("苏州|", texts(a.cityAdapter.getView(13, null, a.cityListView)));

		View bar = a.findViewById(R.id.letterBar);
		// Eight keys share the bar's height, so 2.5/8 is the middle of the third band, B. After 50
		// ms of looper time, row 5 is the first one shown.
		float y = bar.getHeight() * 2.5f / 8;
		bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 4, y, 0));
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
		assertEquals(5, a.cityListView.getFirstVisiblePosition());

		// Row 10 follows 宁波 in the N section and is 南京. Tapping it saves it under key_select_city
		// in the Common preferences and closes the screen.
		a.cityListView.performItemClick(null, 10, 10);
		assertTrue(a.isFinishing());
		assertEquals("南京", RuntimeEnvironment.getApplication().getSharedPreferences("Common", Context.MODE_PRIVATE).getString("key_select_city", ""));
	}
}
