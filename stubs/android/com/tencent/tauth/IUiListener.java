// Stand-in for the Tencent open SDK's result listener, written from its callers.
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
