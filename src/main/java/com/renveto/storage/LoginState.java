/*
 * Singleton over the "Cookies" preferences file, holding the logged-in user's UserCredentials as
 * JSON. loadCookies parses it once and caches the object. saveCookieData updates that copy and the
 * stored JSON together, so later reads need no reparse.
 */
package com.renveto.storage;

import android.content.Context;

import com.google.gson.Gson;

import x.jseven.AppContext;
import x.jseven.prefs.PrefsHelper;
import x.jseven.util.StringUtils;

public class LoginState extends PrefsHelper {

	private static LoginState instance;

	public static final LoginState getInstance() {
		if (instance == null) {
			synchronized (LoginState.class) {
				if (instance == null) {
					instance = new LoginState(AppContext.getContext());
				}
			}
		}
		return instance;
	}

	public static String appendUid(String url) {
		if (isLoggedIn()) {
			// For example "list" becomes "list?uid=<tempMd5>" and "list?p=1" becomes
			// "list?p=1&uid=<tempMd5>"; URLs for a logged-out user are returned unchanged.
			if (url.contains("?")) {
				url += "&uid=" + getCookieData().getTempMd5();
			} else {
				url += "?uid=" + getCookieData().getTempMd5();
			}

		}
		return url;
	}

	public static UserCredentials getCookieData() {
		return getInstance().loadCookies();
	}

	public static boolean isLoggedIn() {
		UserCredentials userdata = getInstance().loadCookies();
		// A user counts as logged in only when tempMd5 is non-empty.
		return userdata != null && !StringUtils.isEmpty(userdata.getTempMd5());
	}

	/** Clears the stored login data but keeps the token. */
	public static void resetCookies() {
		UserCredentials cookies = new UserCredentials();
		UserCredentials oldCookies = getInstance().loadCookies();
		if (oldCookies != null && StringUtils.isNotEmpty(oldCookies.token)) {
			cookies.token = oldCookies.token;
		}
		// The new object has no tempMd5, so isLoggedIn returns false afterwards.
		getInstance().saveCookieData(cookies);
	}

	private UserCredentials cookieData;
	private final String keyCookies = "user_cookies";

	private LoginState(Context context) {
		super(context, "Cookies");
	}

	private UserCredentials loadCookies() {
		if (cookieData == null) {
			Gson gson = new Gson();
			// With nothing stored, "{}" yields an empty UserCredentials.
			cookieData = gson.fromJson(getString(keyCookies, "{}"),
					UserCredentials.class);
		}
		return cookieData;
	}

	public void saveCookieData(UserCredentials cookies) {
		cookieData = cookies;
		Gson gson = new Gson();
		String cookieStr = gson.toJson(cookieData);
		putString(keyCookies, cookieStr);
	}
}
