// Stand-in for the Tencent open SDK's error under its shrunk name (code, message, detail), written from its callers.
package com.tencent.tauth;

public class d {

	public d(int code, String message, String detail) {
	}
}
