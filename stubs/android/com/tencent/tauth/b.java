// Stand-in for the Tencent open SDK's result listener under its shrunk name (used by the login screen), written from its callers.
package com.tencent.tauth;

public interface b {

	/** Cancelled. */
	void a();

	/** Failed. */
	void a(d error);

	/** Completed with this reply. */
	void a(Object response);
}
