/*
 * Draws gold circles falling down the view, each a Flake holding position, radius and speed in
 * pixels. onDraw moves every flake by its speed times the time since the last frame, recycles
 * those that left the bottom and asks for another frame while the view is visible, so the
 * animation keeps itself running.
 */
package com.renveto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * 飘落的雪花（奖励弹窗里的动画）
 */
public class YzFlakeView extends View {
	private ArrayList<Flake> flakes = new ArrayList<Flake>();
	private Random random = new Random();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long lastTime;

	public YzFlakeView(Context context) {
		super(context);
		paint.setColor(0xFFFFD700);
	}

	public YzFlakeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFFFFD700);
	}

	/**
	 * 增加count片雪花，位置在宽高确定后随机生成
	 */
	public void addFlakes(int count) {
		for (int i = 0; i < count; i++) {
			flakes.add(new Flake());
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		for (Flake flake : flakes) {
			// true scatters the flakes over the whole view after a size change.
			reset(flake, w, h, true);
		}
	}

	private void reset(Flake flake, int width, int height, boolean anywhere) {
		float density = getResources().getDisplayMetrics().density;
		// Radius 2 to 6 dp and speed 50 to 150 dp per second, both scaled by screen density.
		flake.size = (2 + random.nextFloat() * 4) * density;
		flake.x = random.nextFloat() * width;
		flake.y = anywhere ? random.nextFloat() * height : -flake.size;
		// pixels per second
		flake.speed = (50 + random.nextFloat() * 100) * density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		long now = System.currentTimeMillis();
		// The first frame moves nothing, having no earlier time. Example: speed 100 px/s over 16
		// ms moves a flake 1.6 px.
		float seconds = lastTime == 0 ? 0 : (now - lastTime) / 1000f;
		lastTime = now;
		int width = getWidth();
		int height = getHeight();
		for (Flake flake : flakes) {
			flake.y += flake.speed * seconds;
			// Once fully below the bottom edge the flake restarts just above the top at a new x.
			if (flake.y > height + flake.size) {
				reset(flake, width, height, false);
			}
			canvas.drawCircle(flake.x, flake.y, flake.size, paint);
		}
		if (getVisibility() == View.VISIBLE && width > 0) {
			invalidate();
		}
	}

	static class Flake {
		float x;
		float y;
		float size;
		float speed;
	}
}
