// Stand-in for android-spinnerwheel's OnWheelChangedListener, written from its callers.
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {

	void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
