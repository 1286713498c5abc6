/*
 * Base PagerAdapter that asks subclasses for each page's View and always reports POSITION_NONE, so
 * refresh rebuilds every page.
 */
package x.jseven.view.banner;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * SliderBanner的适配器：子类给出每页的View
 */
public abstract class BannerAdapter extends PagerAdapter {

	public abstract View getView(LayoutInflater inflater, int position);

	/**
	 * 页码对应的真实位置（循环播放时页码大于数据个数）
	 */
	public int getRealPosition(int position) {
		// Returns the position unchanged by default; a looping subclass overrides it to map page
		// numbers back onto its data.
		return position;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(LayoutInflater.from(container.getContext()), position);
		// The view from getView must not already have a parent, or addView throws.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes notifyDataSetChanged destroy and recreate every page instead of keeping stale
		// ones.
		return POSITION_NONE;
	}
}
