/*
 * Holds a serializable tasting application record as strings and supplies GoodsAttr through a
 * getter that never returns null.
 */
package com.renveto.bean;

import java.io.Serializable;

import x.jseven.util.StringUtils;

public class Tasting implements Serializable {

	private static final long serialVersionUID = 5367414929009205241L;
	public String TastingNumber;
	public String TastingId;
	public String ReportId;
	public String GoodsId;
	public String GoodsSn;
	public String GoodsAttr;
	public String JoinNum;
	public String GoodsImage;
	public String ApplyTime;
	public String ApplyStatus;
	public String GoodsName;
	public String StoreId;
	public String StoreName;

	/**
	 * Returns GoodsAttr when it is non-empty and "" when it is null or empty, so callers can
	 * display or concatenate it directly; reading the public field bypasses this.
	 */
	public String getGoodsAttr() {
		return StringUtils.isNotEmpty(GoodsAttr) ? GoodsAttr : "";
	}

	@Override
	public String toString() {
		return "Tasting [TastingNumber=" + TastingNumber + ", TastingId="
				+ TastingId + ", ReportId=" + ReportId + ", GoodsId=" + GoodsId
				+ ", GoodsSn=" + GoodsSn + ", GoodsAttr=" + GoodsAttr
				+ ", JoinNum=" + JoinNum + ", GoodsImage=" + GoodsImage
				+ ", ApplyTime=" + ApplyTime + ", ApplyStatus=" + ApplyStatus
				+ ", GoodsName=" + GoodsName + ", StoreId=" + StoreId
				+ ", StoreName=" + StoreName + "]";
	}

}
