/*
 * Auto-scrolling banner: a ViewPager that fills the frame, with a row of round dots drawn over its
 * bottom centre. setAdapter hands the pages to the pager, and setDotNum builds one dot per item.
 * Every page change then recolours the dots through updateDots, which maps the pager position
 * through the adapter's getRealPosition. startPlay schedules the banner itself as a Runnable on
 * its Handler. Each tick moves one page forward and posts the next tick INTERVAL ms later, for as
 * long as playing stays true.
 */
package x.jseven.view.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import x.jseven.util.DensityUtils;

/**
 * 自动轮播的广告条：ViewPager加底部的圆点指示
 */
public class SliderBanner extends FrameLayout implements ViewPager.OnPageChangeListener, Runnable {
	/**
	 * 自动翻页的间隔（毫秒）
	 */
	private static final int INTERVAL = 3000;
	/**
	 * Colours for an unselected dot and the selected dot; updateDots applies them.
	 */
	private static final int DOT_COLOR = 0x88FFFFFF;
	private static final int DOT_COLOR_SELECTED = 0xFFFF4401;

	private ViewPager viewPager;
	private LinearLayout dotLayout;
	private BannerAdapter adapter;
	private int dotNum;
	/**
	 * Checked on every tick in run; startPlay sets it and nothing shown here clears it.
	 */
	private boolean playing;
	/**
	 * Created during construction, so it posts to the looper of the thread that built the view,
	 * which is normally the main thread.
	 */
	private Handler handler = new Handler();

	public SliderBanner(Context context) {
		super(context);
		initViews(context);
	}

	public SliderBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		viewPager = new ViewPager(context);
		// Page selections arrive in onPageSelected, which keeps the dots in step with manual
		// swipes as well as timed ones.
		viewPager.setOnPageChangeListener(this);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		dotLayout = new LinearLayout(context);
		dotLayout.setOrientation(LinearLayout.HORIZONTAL);
		// 6dp of padding around the dot row, converted to pixels for the current screen density.
		int padding = DensityUtils.dp2px(context, 6);
		dotLayout.setPadding(padding, padding, padding, padding);
		LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The dot row is added after the pager, so the FrameLayout draws it on top at the bottom
		// centre.
		dotParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		addView(dotLayout, dotParams);
	}

	/**
	 * Dots are not rebuilt here, so call setDotNum with the data count afterwards; until an
	 * adapter is set, run never advances and updateDots does nothing.
	 */
	public void setAdapter(BannerAdapter adapter) {
		this.adapter = adapter;
		viewPager.setAdapter(adapter);
	}

	/**
	 * 设置圆点个数（等于数据个数）
	 */
	public void setDotNum(int num) {
		// Each call replaces the whole dot row; a count of 0 leaves it empty, and updateDots then
		// returns early.
		dotNum = num;
		dotLayout.removeAllViews();
		int size = DensityUtils.dp2px(getContext(), 6);
		int margin = DensityUtils.dp2px(getContext(), 3);
		for (int i = 0; i < num; i++) {
			View dot = new View(getContext());
			// Every dot gets its own GradientDrawable, so setColor in updateDots changes one dot
			// without touching the others.
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			dot.setBackgroundDrawable(shape);
			// A 6dp square with 3dp on each side, so dot centres sit 12dp apart.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.leftMargin = margin;
			params.rightMargin = margin;
			dotLayout.addView(dot, params);
		}
		// onPageSelected fires only on a change, so the current item is coloured here right away.
		updateDots(viewPager.getCurrentItem());
	}

	/**
	 * 开始自动翻页
	 */
	public void startPlay() {
		// Removing any queued tick first keeps repeated startPlay calls from running two loops,
		// which would turn pages twice per interval.
		handler.removeCallbacks(this);
		playing = true;
		handler.postDelayed(this, INTERVAL);
	}

	@Override
	public void run() {
		// An empty or one-page adapter never moves, but the timer keeps re-posting.
		if (playing && adapter != null && adapter.getCount() > 1) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
		}
		// Re-posting itself is what keeps the cycle going.
		if (playing) {
			handler.postDelayed(this, INTERVAL);
		}
	}

	private void updateDots(int position) {
		// With no dots, the modulo below would divide by zero and throw an ArithmeticException;
		// with no adapter, there is no real position to ask for.
		if (dotNum == 0 || adapter == null) {
			return;
		}
		// Keeps the index inside the dot range: for example, a real position of 7 with 5 dots
		// selects dot 2.
		int selected = adapter.getRealPosition(position) % dotNum;
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			// The cast holds because setDotNum gives every child a GradientDrawable background.
			GradientDrawable shape = (GradientDrawable) dotLayout.getChildAt(i).getBackground();
			shape.setColor(i == selected ? DOT_COLOR_SELECTED : DOT_COLOR);
		}
	}

	@Override
	public void onPageSelected(int position) {
		updateDots(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
