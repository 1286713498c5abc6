/*
 * Shake-to-sign-in screen. onCreate loads the sounds, hides the result views and sends the sign
 * confirmation request; onResume registers ShakeListener on the accelerometer and onPause removes
 * it. A strong reading becomes message 7 for ShakeHandler, which animates the two halves and plays
 * sound 0. Then, 1500 ms later, ResetRunnable plays sound 1, and requestShake sends the sign
 * request to SignResultCallback. The package-private fields are the state these helper classes
 * share.
 */
package com.renveto.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;

import java.util.HashMap;
import java.util.Map;

public class YYYActivity extends BaseActivity {
	private SensorManager sensorManager;
	private Vibrator vibrator;
	private RelativeLayout shakeUp;
	private RelativeLayout shakeDown;
	/**
	 * True from an accepted shake until ResetRunnable clears it; ShakeHandler ignores shakes while
	 * it is set.
	 */
	boolean shaking;
	SoundPool soundPool;
	/**
	 * Sound ids by slot: 0 plays on a shake and 1 when the round ends. YYYSoundLoader fills them on
	 * a background thread.
	 */
	HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
	TextView resultTv;
	ProgressBar progressBar;

	private SensorEventListener sensorListener = new ShakeListener(this);
	/**
	 * A no-argument Handler binds to the looper of the thread building the activity, the main
	 * thread, so handleMessage runs there.
	 */
	Handler handler = new ShakeHandler(this);

	private void initViews() {
		setTitleBar("返回", "签到");

		shakeUp = (RelativeLayout) findViewById(R.id.shakeImgUp);
		shakeDown = (RelativeLayout) findViewById(R.id.shakeImgDown);

		resultTv = (TextView) findView(R.id.resultTv);
		progressBar = (ProgressBar) findView(R.id.progressBar);
		resultTv.setVisibility(View.INVISIBLE);
		// Both start hidden; requestShake shows the progress bar.
		progressBar.setVisibility(View.INVISIBLE);
	}

	private void initSound() {
		// Up to two streams at once, one per sound slot, on the system audio stream.
		soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
		YYYSoundLoader loader = new YYYSoundLoader(this);
		loader.start();
	}

	private void loadData() {
		// Sent once from onCreate with empty parameters.
		ApiService.confirmSignActivity(new HashMap<String, String>(),
				new SignConfirmCallback(this, this));
	}

	final void requestShake() {
		progressBar.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		ApiService.getSignActivity(params, new SignResultCallback(this, this));
	}

	/** Moves the upper half up and the lower half down, then both back. */
	public void startAnimation() {
		AnimationSet animationSet1 = new AnimationSet(true);
		// Y offsets are fractions of the view's own height, so -0.5 moves the upper half up by
		// half its height.
		TranslateAnimation translateAnimation1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.5f);
		// Each half moves away for 500 ms, and a second translation by the opposite half starts at
		// 1000 ms, so the animation ends at 1500 ms, the same delay ShakeHandler posts.
		translateAnimation1.setDuration(500);
		TranslateAnimation translateAnimation2 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		translateAnimation2.setDuration(500);
		translateAnimation2.setStartOffset(1000);
		animationSet1.addAnimation(translateAnimation1);
		animationSet1.addAnimation(translateAnimation2);
		shakeUp.startAnimation(animationSet1);

		AnimationSet animationSet2 = new AnimationSet(true);
		TranslateAnimation translateAnimation3 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		translateAnimation3.setDuration(500);
		TranslateAnimation translateAnimation4 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.5f);
		translateAnimation4.setDuration(500);
		translateAnimation4.setStartOffset(1000);
		animationSet2.addAnimation(translateAnimation3);
		animationSet2.addAnimation(translateAnimation4);
		shakeDown.startAnimation(animationSet2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_yyy2);
		initSound();
		initViews();
		// onResume runs after onCreate, so the listener registration there finds sensorManager
		// set.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		loadData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (sensorManager != null) {
			// Unregistering stops shake events while the screen is paused.
			sensorManager.unregisterListener(sensorListener);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sensorManager != null) {
			// Registers for the default accelerometer at the normal delay; the listener acts only
			// on strong readings.
			sensorManager.registerListener(sensorListener,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
}
