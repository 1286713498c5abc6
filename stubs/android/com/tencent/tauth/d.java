// Stand-in for the Tencent open SDK's error under its shrunk name (code, message, detail), written from its callers.
package com.tencent.tauth;

public class d {

	public int a;
	public String b;
	public String c;

	public d(int code, String message, String detail) {
		this.a = code;
		this.b = message;
		this.c = detail;
	}
}
