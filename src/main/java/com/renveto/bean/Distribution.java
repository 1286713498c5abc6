/*
 * Holder for invite code, share text, title, url, picture and QR picture.
 */
package com.renveto.bean;

public class Distribution {
	public String InviteCode;
	public String Content;
	public String Title;
	public String Url;
	public String Pic;
	public String QrCodePic;
}
