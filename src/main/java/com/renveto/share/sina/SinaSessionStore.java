/*
 * Persists the Sina token's uid, access token and expiry time in one SharedPreferences file.
 * saveSession writes the file, loadSession reads it and clearSession empties it.
 */
package com.renveto.share.sina;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class SinaSessionStore {
	/**
	 * For a non-null context this returns a new token object, with defaults for any value never
	 * saved, so callers test isSessionValid on it.
	 */
	public static Oauth2AccessToken loadSession(Context context) {
		if (context == null) {
			return null;
		}
		Oauth2AccessToken session = new Oauth2AccessToken();
		SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		session.setUid(sp.getString("uid", ""));
		session.setToken(sp.getString("access_token", ""));
		session.setExpiresTime(sp.getLong("expires_in", 0));
		return session;
	}
	
	public static void saveSession(Context context, Oauth2AccessToken session) {
		if (context == null || session == null) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("uid", session.getUid());
		editor.putString("access_token", session.getToken());
		editor.putLong("expires_in", session.getExpiresTime());
		// commit writes the values before it returns.
		editor.commit();
	}
	
	public static void clearSession(Context context) {
		if (context == null) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		// clear removes every key in this file, not only the three that saveSession writes.
		editor.clear();
		editor.commit();
	}
}
