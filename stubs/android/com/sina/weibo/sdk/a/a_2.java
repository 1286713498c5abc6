// Stand-in for the Sina Weibo SDK's access token (uid, token, expiry), written from its callers.
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class a_2 {

	private String uid = "";
	private String token = "";
	private long expiresTime;

	public a_2() {
	}

	/** Reads uid, access_token and expires_in (seconds from now) out of an auth answer. */
	public static a_2 a(Bundle values) {
		a_2 session = new a_2();
		if (values != null) {
			session.a(values.getString("uid", ""));
			session.b(values.getString("access_token", ""));
			String expiresIn = values.getString("expires_in");
			if (!TextUtils.isEmpty(expiresIn)) {
				session.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
			}
		}
		return session;
	}

	/** Valid while there is a token that has not expired. */
	public boolean a() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}

	public String b() {
		return uid;
	}

	public String c() {
		return token;
	}

	public long d() {
		return expiresTime;
	}

	public void a(String uid) {
		this.uid = uid;
	}

	public void b(String token) {
		this.token = token;
	}

	public void a(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
