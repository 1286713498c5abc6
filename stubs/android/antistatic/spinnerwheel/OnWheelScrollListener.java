// Stand-in for android-spinnerwheel's OnWheelScrollListener, written from its callers.
package antistatic.spinnerwheel;

public interface OnWheelScrollListener {

	/** A drag started. */
	void onScrollingStarted(AbstractWheel wheel);

	/** The drag ended and the wheel settled on an item. */
	void onScrollingFinished(AbstractWheel wheel);
}
