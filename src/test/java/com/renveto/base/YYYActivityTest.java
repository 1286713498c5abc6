/*
 * Tests the YYYActivity shake screen against ShopServer. open registers an accelerometer and waits
 * until two sounds have loaded into soundMap. A shake while logged in must start the split
 * animation and later show the server's reward. A logged-out screen must show the server's
 * refusal.
 */
package com.renveto.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSensor;

/** Nothing in the app starts the sign-in screen: it is started as the manifest allows. */
public class YYYActivityTest extends ShopTest {
	private YYYActivity open() throws Exception {
		// The sensor is added before the activity is built, on the same app-wide SensorManager
		// that YYzActivityTest.shake sends events through.
		shadowOf(YYzActivityTest.sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		YYYActivity activity = Robolectric.buildActivity(YYYActivity.class).setup().get();
		await(() -> activity.soundMap.size() == 2);
		return activity;
	}

	@Test
	public void shakingSignsInWithTheSplitAnimationAndShowsTheServersMessage() throws Exception {
		logIn();
		YYYActivity activity = open();
		TextView result = activity.findViewById(R.id.resultTv);
		assertEquals(View.INVISIBLE, result.getVisibility());
		YYzActivityTest.shake();
		while (!activity.shaking) shadowOf(Looper.getMainLooper()).runOneTask();
		assertNotNull(activity.findViewById(R.id.shakeImgUp).getAnimation());
		assertNotNull(activity.findViewById(R.id.shakeImgDown).getAnimation());
		// 1.5 s after the shake the screen asks the server, whose answer shows in the result.
		await(() -> result.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, result.getVisibility());
		assertEquals("恭喜您摇到20积分", result.getText().toString());
	}

	@Test
	public void loggedOutTheServersRefusalShows() throws Exception {
		TextView result = open().findViewById(R.id.resultTv);
		// No shake is sent here, so the refusal comes from a request the screen makes while
		// opening.
		await(() -> result.getVisibility() == View.VISIBLE);
		assertEquals("请先登录", result.getText().toString());
	}
}
