/*
 * Holds one message's id, title, add time, link, URL, description and content as plain strings,
 * with no parsing or checks.
 */
package com.renveto.bean;

public class Message {
	public String MsgId;
	public String Title;
	public String AddTime;
	public String Link;
	public String MsgDesc;
	public String MsgUrl;
	public String Content;

	@Override
	public String toString() {
		return "Message [MsgId=" + MsgId + ", Title=" + Title + ", AddTime="
				+ AddTime + ", Link=" + Link + ", MegDesc=" + MsgDesc
				+ ", Content=" + Content + "]";
	}

}
