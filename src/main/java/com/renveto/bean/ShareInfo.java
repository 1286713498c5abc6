/*
 * Holds share content (title, text, URL and picture) as strings; toString labels it Share.
 */
package com.renveto.bean;

public class ShareInfo {
	public String title;
	public String about;
	public String shareurl;
	public String sharepic;

	@Override
	public String toString() {
		return "Share [title=" + title + ", about=" + about + ", shareurl="
				+ shareurl + ", sharepic=" + sharepic + "]";
	}

}
