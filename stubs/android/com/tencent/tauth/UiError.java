// Stand-in for the Tencent open SDK's error (code, message, detail), written from its callers.
package com.tencent.tauth;

public class UiError {

	public String errorDetail;

	public UiError(int code, String message, String detail) {
		// The code and message are dropped in this stub; the Tencent SDK's UiError also keeps
		// them, in its public errorCode and errorMessage fields.
		this.errorDetail = detail;
	}
}
