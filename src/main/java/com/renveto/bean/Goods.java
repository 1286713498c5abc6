/*
 * Serializable product record of mostly string values that the helper methods parse when asked.
 * isTastingAndId and isPromoteAndTime decide the case, and getLowestPrice, getLowestMarkerPrice
 * and getShipOrFree turn it into price and shipping labels, with free tasting ranked above
 * promotion. Calling isTastingAndId can change state, since it may copy TastingId from the nested
 * Tasting.
 */
package com.renveto.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import x.jseven.util.StringUtils;

public class Goods implements Serializable {
	private static final long serialVersionUID = 1825431591408626328L;
	
	public String GoodsId;
	public String CategoryId;
	public String GoodsName;
	public String GoodsImage;
	public String GoodsSn;
	public String GoodsPrice;//售价
	public String MarketPrice;//市场价
	public String MarketBrief;
	public String IsQQG;
	public String GoodsTax;
	public String IsPromote;
	public String IsBest;
	public String IsHot;
	public String PromotePrice;//优惠价
	public String PromoteStart;
	public String PromoteEnd;
	public String Score;//好评率
	public String CommentCount;//评论数
	public String CommentScore;
	public String SaleCount;
	public String StoreId;
	public String StoreName;
	public String StoreKf;
	public String GoodsUrl;
	public String GoodsWap;
	public String GoodsBrief;
	public String CityName;
	public String ShipFee;
	public String ShipForFree;
	public String ShipBrief;
	public String ShipTime;
	public String GoodsThumb;
	public String GoodsWeight;
	public String Collected; //Collected:是否收藏  1 是0 否 
	public String TastingId;
	
	public String IsTasting; //1为免费品鉴
	public String TastingNumber;
	public String JoinNum;//已经加入的人数
	/**
	 * Nested tasting record; isTastingAndId falls back to its TastingId when the own TastingId is
	 * empty.
	 */
	public Tasting Tasting;
	
	public HashMap<String, String> StockList;
	public ArrayList<GoodsAttrGroup> ListB;
	public ArrayList<String> ListA;
	public ArrayList<String> GoodsGallery;
	
	
	public int getCommentCount(){
		// Empty gives 0; a non-numeric count makes Integer.valueOf throw.
		return StringUtils.isNotEmpty(CommentCount)?Integer.valueOf(CommentCount):0;
	}
	
	/**
	 * 是否已经收藏
	 * @return
	 */
	public boolean isCollect(){
		// Only "1" counts as collected; empty or any other value gives false.
		return StringUtils.isNotEmpty(Collected)?"1".equals(Collected):false;
	}
	
	/**
	 * 返回活动或原价的字符串
	 * @return
	 */
	public String getLowestPrice(){
		// Order matters: a free tasting wins over an active promotion, which wins over the normal
		// price; e.g. a running promotion at 45 with GoodsPrice 60 yields "￥45".
		if(isTastingAndId()){
			return "免费品鉴";
		}else if(isPromoteAndTime()&&StringUtils.isNotEmpty(PromotePrice)){
			return "￥"+PromotePrice;
		}else{
			return "￥"+GoodsPrice;
		}
	}
	
	public int getSaleCount(){
		return StringUtils.isNotEmpty(SaleCount)?Integer.valueOf(SaleCount):0;
	}
	
	/**
	 * 返回包邮或者邮费的字符串
	 * @return
	 */
	public String getShipOrFree(){
		// Free shipping applies when the shown price reaches a nonzero ShipForFree. Example:
		// PromotePrice 45 and ShipForFree 40 give "包邮" even if GoodsPrice is lower. Without a
		// ShipForFree the fee is shown.
		String ret="邮费：￥"+ShipFee;
		// Promotion is checked first, then the plain price; e.g. outside a promotion, GoodsPrice
		// 50 against ShipForFree 40 also yields "包邮", while GoodsPrice 30 keeps the fee text.
		if(isPromoteAndTime()
				&&StringUtils.isNotEmpty(PromotePrice)
				&&StringUtils.isNotEmpty(ShipForFree)
				&&(Float.valueOf(ShipForFree)!=0)
				&&(Float.valueOf(PromotePrice)>=Float.valueOf(ShipForFree))){
			ret="包邮";
		}else
		if(StringUtils.isNotEmpty(ShipForFree)
				&&StringUtils.isNotEmpty(GoodsPrice)
				&&(Float.valueOf(ShipForFree)!=0)
				&&(Float.valueOf(GoodsPrice)>=Float.valueOf(ShipForFree))){
			ret="包邮";
		}
		return ret;
	}
	
	
	public boolean isPromoteAndTime(){
		// Compares start and end as seconds against now, strictly: e.g. start 1000, end 2000, now
		// 1500 gives true, now exactly 2000 gives false; empty values short-circuit to false
		// before parsing.
		return StringUtils.isNotEmpty(IsPromote)
				&&StringUtils.isNotEmpty(PromoteEnd)
				&&StringUtils.isNotEmpty(PromoteStart)
				&&"1".equals(IsPromote)
				&&(Long.valueOf(PromoteEnd)>Long.valueOf(System.currentTimeMillis()/1000))
				&&(Long.valueOf(PromoteStart)<Long.valueOf(System.currentTimeMillis()/1000));
	}
	
	public boolean isQQG(){
		return StringUtils.isNotEmpty(IsQQG)&&"1".equals(IsQQG);
	}
	
	public boolean isTastingAndId(){
		// Side effect: fills an empty TastingId from the nested Tasting, so later reads of the
		// field see the copied id.
		if(StringUtils.isEmpty(TastingId)&&Tasting!=null&&StringUtils.isNotEmpty(Tasting.TastingId)){
			TastingId = Tasting.TastingId;
		}
		
		// TastingId must parse as an int above 0; e.g. "0" gives false, "12" with IsTasting "1"
		// gives true, and a non-numeric id throws.
		return StringUtils.isNotEmpty(IsTasting)
				&&StringUtils.isNotEmpty(TastingId)
				&&"1".equals(IsTasting)
				&&Integer.valueOf(TastingId)>0;
	}
	
	/**
	 * 返回活动的字符串
	 * @return
	 */
	public String getLowestMarkerPrice(){
		// Shows GoodsPrice as a reference price only under the same conditions that make
		// getLowestPrice show something else; otherwise the empty string hides it.
		if(isTastingAndId()){
			return "￥"+GoodsPrice;
		}else if(isPromoteAndTime()&&StringUtils.isNotEmpty(PromotePrice)){
			return "￥"+GoodsPrice;
		}else{
			return "";
		}
	}

	@Override
	public String toString() {
		return "Goods [GoodsId=" + GoodsId + ", CategoryId=" + CategoryId
				+ ", GoodsName=" + GoodsName + ", GoodsImage=" + GoodsImage
				+ ", GoodsSn=" + GoodsSn + ", GoodsPrice=" + GoodsPrice
				+ ", MarketPrice=" + MarketPrice + ", MarketBrief="
				+ MarketBrief + ", IsQQG=" + IsQQG + ", GoodsTax=" + GoodsTax
				+ ", IsPromote=" + IsPromote + ", IsHot=" + IsHot
				+ ", IsBest=" + IsBest + ", PromotePrice=" + PromotePrice
				+ ", PromoteStart=" + PromoteStart + ", PromoteEnd="
				+ PromoteEnd + ", Score=" + Score + ", SaleCount=" + SaleCount
				+ ", CommentScore=" + CommentScore + ", CommentCount="
				+ CommentCount + ", StoreId=" + StoreId + ", StoreName="
				+ StoreName + ", GoodsUrl=" + GoodsUrl + ", GoodsBrief="
				+ GoodsBrief + ", CityName=" + CityName + ", ShipFee="
				+ ShipFee + ", ShipForFree=" + ShipForFree + ", ShipBrief="
				+ ShipBrief + ", ShipTime=" + ShipTime + ", GoodsThumb="
				+ GoodsThumb + ", GoodsWeight=" + GoodsWeight + ", Collected="
				+ Collected + ", StoreKf=" + StoreKf + ", GoodsGallery="
				+ GoodsGallery + ", ListA=" + ListA + ", ListB=" + ListB
				+ ", IsTasting=" + IsTasting + ", TastingNumber="
				+ TastingNumber + ", TastingId=" + TastingId + ", JoinNum="
				+ JoinNum + ", Tasting=" + Tasting + "]";
	}
	
	
}
