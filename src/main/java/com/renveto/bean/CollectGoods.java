/*
 * Holder for one collected goods item's id, name, image, price and weight, all strings, with a
 * toString of every field.
 */
package com.renveto.bean;

public class CollectGoods {

	public String GoodsId;
	public String GoodsName;
	public String GoodsImage;
	public String GoodsPrice;
	public String GoodsWeight;
	
	@Override
	public String toString() {
		return "CollectGoods [GoodsId=" + GoodsId + ", GoodsName=" + GoodsName
				+ ", GoodsImage=" + GoodsImage + ", GoodsPrice=" + GoodsPrice
				+ ", GoodsWeight=" + GoodsWeight + "]";
	}
	
	
}
