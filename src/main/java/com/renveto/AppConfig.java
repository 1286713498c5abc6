/*
 * setServer derives the three page URLs from the base it is given, so a single call keeps all four
 * fields pointing at the same server; a base of X gives X + "/page?id=8".
 */
package com.renveto;

/**
 * Where the shop's server is. The address is a setting: the system property "yz.server", by default
 * this machine; setServer points the app at another one.
 */
public class AppConfig {
	public static String serverUrl;
	/** The user agreement. */
	public static String pageId8Url;
	/** The points rules. */
	public static String pageId9Url;
	/** The tasting rules. */
	public static String pageId10Url;

	static {
		// Runs once when the class initializes, so the fields are set before any other code can
		// read them.
		setServer(System.getProperty("yz.server", "http://127.0.0.1:8080"));
	}

	public static void setServer(String url) {
		serverUrl = url;
		pageId8Url = url + "/page?id=8";
		pageId9Url = url + "/page?id=9";
		pageId10Url = url + "/page?id=10";
	}
}
