// Stand-in for android-spinnerwheel's scrolling listener (shrunk name), written from its callers.
package antistatic.spinnerwheel;

public interface h {

	/** A drag started. */
	void a(AbstractWheel wheel);

	/** The drag ended and the wheel settled on an item. */
	void b(AbstractWheel wheel);
}
