/*
 * Public-field record of one bonus entry; every value is a String and nothing is parsed or checked
 * here.
 */
package com.renveto.bean;

/**
 * BonusRatio, BonusMoney and GoodsAmount are strings, so computing a bonus needs explicit parsing
 * by the caller.
 */
public class MyBonus {
	public String BonusType;
	public String GoodsId;
	public String GoodsAmount;
	public String OrderId;
	public String BonusRatio;
	public String BonusStatus;
	public String BuyName;
	public String BonusMoney;
	public String GoodsName;
	public String AddTime;

	@Override
	public String toString() {
		// BuyName is not included, so it never appears in this string.
		return "MyBonus [BonusType=" + BonusType + ", GoodsId=" + GoodsId
				+ ", GoodsAmount=" + GoodsAmount + ", OrderId=" + OrderId
				+ ", BonusRatio=" + BonusRatio + ", BonusStatus=" + BonusStatus
				+ ", BonusMoney=" + BonusMoney + ", GoodsName=" + GoodsName
				+ ", AddTime=" + AddTime + "]";
	}

}
