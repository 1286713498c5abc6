/*
 * Shake-game screen built like YYYActivity. YYzShakeListener is registered between onResume and
 * onPause and sends message 7 to YYzShakeHandler, and requestShake sends the sign request to
 * ShakeRewardCallback. onCreate loads sounds, hides the result views and requests the remaining
 * shake count through ShakeCountCallback; setShakeCount stores a count and shows it in resultTv.
 * showReward displays a reward popup, and the package-private fields are state shared with these
 * helper classes.
 */
package com.renveto.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.view.YzFlakeView;

import java.util.HashMap;
import java.util.Map;

public class YYzActivity extends BaseActivity {
    private SensorManager sensorManager;
    /**
     * Read by YYzShakeListener: a reading above 16 m/s² on any axis counts as a shake.
     */
    final int shakeThreshold = 16;
    boolean shaking;
    HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    private TextView resultTv;
    ProgressBar progressBar;

    private TextView contentTv;
    private Button confirmBtn;
    private TextView cancelTv;
    YzFlakeView flakeView;
    PopupWindow rewardPopup;
    /**
     * Stays 0 until setShakeCount stores a count.
     */
    int shakeCount = 0;

    private SensorEventListener sensorListener = new YYzShakeListener(this);
    Handler handler = new YYzShakeHandler(this);

    SoundPool soundPool;

    /** Shows the reward popup, optionally with falling flakes, and hides it after three seconds. */
    void showReward(String content, boolean flakes) {
        // The popup and its flake view are built on the first call and reused; later calls change
        // only the flake visibility and the text.
        if (flakeView == null || rewardPopup == null) {
            View layout = getLayoutInflater().inflate(R.layout.view_login_reward, null);
            contentTv = (TextView) layout.findViewById(R.id.contentTv);
            cancelTv = (TextView) layout.findViewById(R.id.cancelTv);
            confirmBtn = (Button) layout.findViewById(R.id.confirmBt);
            LinearLayout container = (LinearLayout) layout.findViewById(R.id.container);
            flakeView = new YzFlakeView(this);
            // The flake count is fixed at 32 when the view is built.
            flakeView.addFlakes(32);
            container.addView(flakeView);
            rewardPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ColorDrawable background = new ColorDrawable(Color.BLACK);
            // Alpha 120 of 255 gives a roughly half-transparent black backdrop behind the popup.
            background.setAlpha(120);
            rewardPopup.setBackgroundDrawable(background);
            rewardPopup.setOutsideTouchable(true);
            // Focusable with outside touches enabled, so with a background set a tap outside the
            // popup dismisses it.
            rewardPopup.setFocusable(true);
            flakeView.setLayerType(View.LAYER_TYPE_NONE, null);
            // The confirm button and the cancel text get separate listeners of the same type.
            confirmBtn.setOnClickListener(new CloseDialogListener(this));
            cancelTv.setOnClickListener(new CloseDialogListener(this));
        }
        flakeView.setVisibility(flakes ? View.VISIBLE : View.GONE);
        contentTv.setText(content);
        // The title bar view supplies the window to attach to; Gravity.CENTER with 0 offsets
        // centres the popup on screen.
        rewardPopup.showAtLocation(titleBar.titleView, Gravity.CENTER, 0, 0);
        // Each call posts its own HideViewTask 3000 ms later.
        new Handler().postDelayed(new HideViewTask(this), 3000);
    }

    private void initViews() {
        setTitleBar("返回", "摇一摇");

        resultTv = (TextView) findView(R.id.resultTv);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        resultTv.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void initSound() {
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        SoundLoader loader = new SoundLoader(this);
        loader.start();
    }

    /**
     * Besides showing the progress bar, this sends the sign request; ShakeRewardCallback handles the
     * reply.
     */
    final void requestShake() {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        ApiService.getSignActivity(params, new ShakeRewardCallback(this, this));
    }

    public void setShakeCount(int shakeCount) {
        this.shakeCount = shakeCount;
        // Zero or below shows the out-of-chances prompt; a count of 3 shows the remaining-count
        // text with 3 in it.
        if (shakeCount <= 0) {
            resultTv.setVisibility(View.VISIBLE);
            resultTv.setText("快去购物增加摇一摇机会吧");
        } else {
            resultTv.setVisibility(View.VISIBLE);
            resultTv.setText("今天您还可以摇" + shakeCount + "次柚子树");
        }
    }

    public void loadShakeCount() {
        Map<String, String> params = new HashMap<String, String>();
        // Passes false as the base handler's flag.
        ApiService.getSignActivityNum(params, new ShakeCountCallback(this, context, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_yyy_yz);
        initSound();
        initViews();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        loadShakeCount();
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
            // Default accelerometer at the normal rate; the threshold check happens in
            // YYzShakeListener.
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
}
