// Stand-in for the Alipay result parser (kept under its shrunk name): reads the status out of PayTask.pay's answer.
package com.yintong.a;

public class b {

	private String resultStatus;

	public b(String rawResult) {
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
	public String a() {
		return resultStatus;
	}
}
