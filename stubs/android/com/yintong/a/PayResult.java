// Stand-in for the Alipay demo's result parser (PayResult): reads the status out of PayTask.pay's answer.
package com.yintong.a;

public class PayResult {

	private String resultStatus;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus=")) {
				resultStatus = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
			}
		}
	}

	/** The payment status, e.g. "9000" paid. */
	public String getResultStatus() {
		return resultStatus;
	}
}
