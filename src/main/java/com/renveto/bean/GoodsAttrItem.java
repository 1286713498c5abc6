/*
 * Serializable attribute option with label, price and id, held in GoodsAttrGroup.SubList.
 */
package com.renveto.bean;

import java.io.Serializable;

public class GoodsAttrItem implements Serializable {

	public String Label;
	public String Price;
	public String GoodsAttrId;
	
	@Override
	public String toString() {
		return "GoodsAttrItem [GoodsAttrId=" + GoodsAttrId + ", Label=" + Label
				+ ", Price=" + Price + "]";
	}
	
	
}
