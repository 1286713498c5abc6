/*
 * Looks up child views by id in either an Activity or a View, cast to whatever type the caller
 * assigns it to.
 */
package x.jseven.util;

import android.app.Activity;
import android.view.View;

/**
 * 在Activity或View中查找控件，返回值不需要强转
 */
public class ViewFinder {
	private Activity activity;
	private View view;

	public ViewFinder(Activity activity) {
		this.activity = activity;
	}

	public ViewFinder(View view) {
		this.view = view;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		// When an activity is set it is always used. A type mismatch surfaces as a
		// ClassCastException at the caller's assignment.
		if (activity != null) {
			return (T) activity.findViewById(id);
		}
		return (T) view.findViewById(id);
	}
}
