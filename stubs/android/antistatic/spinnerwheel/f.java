// Stand-in for android-spinnerwheel's "current item changed" listener (shrunk name), written from its callers.
package antistatic.spinnerwheel;

public interface f {

	void a(AbstractWheel wheel, int oldValue, int newValue);
}
