/*
 * Drives YYzActivity's shake flow against ShopServer's daily shake count. That count persists
 * between tests because the server starts once per class. NAME_ASCENDING ordering runs shake1 (3
 * left, uses one) before shake2 (2 left, uses the rest). openFromHomeAd logs in, routes a type "4"
 * ad through HomeFragment, and builds the activity that was started. It then waits for the count
 * text and the sounds. shake sends one accelerometer event, and shakeForAnswer waits for a given
 * popup text.
 */
package com.renveto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.bean.Ad;
import com.renveto.ui.MainActivity;
import com.renveto.ui.home.HomeFragment;
import com.youzi.yz.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

/** The server keeps the day's shakes between the two tests, in this order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class YYzActivityTest extends ShopTest {
	/**
	 * Set by openFromHomeAd in each test; JUnit creates a fresh instance for every test method.
	 */
	private YYzActivity activity;
	private TextView count;

	/** Logged in, a home ad of type 4 opens the shake screen, which loads the count of shakes left. */
	private void openFromHomeAd() throws Exception {
		logIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Ad ad = new Ad();
		ad.AdType = "4";
		((HomeFragment) main.getSupportFragmentManager().findFragmentByTag("1")).onAdClick(ad);
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		activity = Robolectric.buildActivity(YYzActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		count = activity.findViewById(R.id.resultTv);
		// The visible count label shows the count request has been answered; both conditions must
		// hold before shaking.
		await(() -> count.getVisibility() == View.VISIBLE && activity.soundMap.size() == 2);
	}

	/**
	 * Package-private and static so YYYActivityTest can reuse it.
	 */
	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Shakes the phone. */
	static void shake() {
		SensorManager sensors = sensors();
		// Sends one reading of the default accelerometer to every registered listener.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {3, 20, 9}).build());
	}

	/** 1.5 s after a shake the screen asks the server, whose answer shows in the reward popup. */
	private void shakeForAnswer(String answer) throws Exception {
		shake();
		// Matching the exact text matters in shake2: its popup stays open between shakes, so a
		// popup showing the previous answer must not end the wait.
		await(() -> activity.rewardPopup != null && activity.rewardPopup.isShowing() && answer.equals(popupText()));
	}

	private String popupText() {
		return ((TextView) activity.rewardPopup.getContentView().findViewById(R.id.contentTv)).getText().toString();
	}

	@Test
	public void shake1WinsARewardAndUsesOneUp() throws Exception {
		openFromHomeAd();
		assertEquals("今天您还可以摇3次柚子树", count.getText().toString());
		shakeForAnswer("恭喜您摇到20积分");
		assertTrue(activity.rewardPopup.isShowing());
		assertEquals("恭喜您摇到20积分", popupText());
		assertEquals(View.VISIBLE, activity.flakeView.getVisibility());
		assertEquals("今天您还可以摇2次柚子树", count.getText().toString());
		// Moving the looper clock 3000 ms runs the delayed task that hides flakeView.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, activity.flakeView.getVisibility());
		activity.rewardPopup.getContentView().findViewById(R.id.confirmBt).performClick();
		assertTrue(!activity.rewardPopup.isShowing());
	}

	@Test
	public void shake2WithNoneLeftShowsTheServersMessage() throws Exception {
		openFromHomeAd();
		// Two remain because shake1 used one on the same server.
		assertEquals("今天您还可以摇2次柚子树", count.getText().toString());
		shakeForAnswer("很遗憾，这次什么也没摇到");
		assertEquals("很遗憾，这次什么也没摇到", popupText());
		shakeForAnswer("恭喜您摇到5积分");
		assertEquals("恭喜您摇到5积分", popupText());
		// After two shakes none remain, so the label switches to the shopping prompt. The third
		// shake is refused, no flakes show and the label stays.
		assertEquals("快去购物增加摇一摇机会吧", count.getText().toString());
		shakeForAnswer("今天的摇一摇机会已用完");
		assertEquals("今天的摇一摇机会已用完", popupText());
		assertEquals(View.GONE, activity.flakeView.getVisibility());
		assertEquals("快去购物增加摇一摇机会吧", count.getText().toString());
	}
}
