/*
 * Public-field record of one tasting report, with the reporter's NickName and Avatar alongside the
 * report fields.
 */
package com.renveto.bean;

import java.util.ArrayList;

/**
 * ReportPics may be null if the source gave no pictures. No default list is created here.
 */
public class TastingReport {
	public String ReportId;
	public String TastingId;
	public ArrayList<String> ReportPics;
	public String ReportContent;
	public String UserJob;
	public String UserLike;
	public String ReportScore;
	public String ReportTime;
	public String GoodsAttrId;
	public String GoodsAttr;

	public String NickName;
	public String Avatar;

	@Override
	public String toString() {
		// NickName and Avatar are left out. ReportPics prints as ArrayList's bracketed list, or as
		// null when unset.
		return "TastingReport [ReportId=" + ReportId + ", TastingId="
				+ TastingId + ", ReportPics=" + ReportPics
				+ ", ReportContent=" + ReportContent + ", UserJob=" + UserJob
				+ ", UserLike=" + UserLike + ", ReportScore=" + ReportScore
				+ ", ReportTime=" + ReportTime + ", GoodsAttrId=" + GoodsAttrId
				+ ", GoodsAttr=" + GoodsAttr + "]";
	}

}
