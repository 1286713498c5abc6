// Stand-in for the LianLian pay SDK's MD5 signer (shrunk name): hex MD5 of content + "&key=" + key.
package com.yintong.pay.utils;

import java.security.MessageDigest;

public class c {

	private static final c instance = new c();

	public static c a() {
		return instance;
	}

	public String a(String content, String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((content + "&key=" + key).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
