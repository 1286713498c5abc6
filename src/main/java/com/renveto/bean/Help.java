/*
 * Serializable help entry with private string fields behind plain getters and setters; toString
 * prints all four.
 */
package com.renveto.bean;

import java.io.Serializable;

public class Help implements Serializable {

	/**
	 * Field names are lowercase, unlike the public fields of the other holders, and are reached
	 * only through the accessors.
	 */
	private String xwid;
	private String title;
	private String about;
	private String linkurl;
	
	public String getXwid() {
		return xwid;
	}
	public String getTitle() {
		return title;
	}
	public String getAbout() {
		return about;
	}
	public String getLinkurl() {
		return linkurl;
	}
	public void setXwid(String xwid) {
		this.xwid = xwid;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setAbout(String about) {
		this.about = about;
	}
	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}
	@Override
	public String toString() {
		return "Help [xwid=" + xwid + ", title=" + title + ", about=" + about
				+ ", linkurl=" + linkurl + "]";
	}
	
	
	
}
