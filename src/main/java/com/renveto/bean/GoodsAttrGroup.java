/*
 * Serializable attribute group: its name and id plus the GoodsAttrItem options in SubList; Goods
 * keeps a list of these in ListB.
 */
package com.renveto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsAttrGroup implements Serializable {
	
	public String AttrName;
	public String AttrId;
	public ArrayList<GoodsAttrItem> SubList;
	
	@Override
	public String toString() {
		return "GoodsAttrGroup [AttrId=" + AttrId + ", AttrName=" + AttrName
				+ ", SubList=" + SubList + "]";
	}
	
	
	
}
