/*
 * Flat category entry: placement AdId, category id and name, plus an int pos that is 0 until set.
 */
package com.renveto.bean;

/**
 * 商品类型实体类
 */
public class GoodsType4Home {

	public String AdId;//页面显示的位置
	public String CategoryId;//当前类型ID
	public String CategoryName;//当前类型名称
	public int pos;

	@Override
	public String toString() {
		return "GoodsType4Home [AdId=" + AdId + ", CategoryId=" + CategoryId + ", CategoryName=" + CategoryName
				+ ", pos=" + pos + "]";
	}

}
