/*
 * Holds one order line as strings: goods id, line id, image, price, name, count, attributes and
 * comment status.
 */
package com.renveto.bean;

import java.io.Serializable;

/**
 * Must stay Serializable because Order keeps these in GoodsList, and serializing an Order with a
 * non-serializable element throws NotSerializableException.
 */
public class OrderPro implements Serializable {
	public String GoodsId;
	public String OrderGoodsId;
	public String GoodsImage;
	public String GoodsPrice;
	public String GoodsName;
	public String GoodsNumber;
	public String GoodsAttr;
	public String CommStatus;

	@Override
	public String toString() {
		return "OrderPro [GoodsId=" + GoodsId + ", OrderGoodsId="
				+ OrderGoodsId + ", GoodsImage=" + GoodsImage + ", GoodsPrice="
				+ GoodsPrice + ", GoodsName=" + GoodsName + ", GoodsNumber="
				+ GoodsNumber + ", GoodsAttr=" + GoodsAttr + ", CommStatus="
				+ CommStatus + "]";
	}

}
