/*
 * Category tree node: Children holds subcategories and Brand the category's brands, both reached
 * through getters that create an empty list on first call.
 */
package com.renveto.bean;

import java.util.ArrayList;

/**
 * 商品类型实体类
 */
public class GoodsType {
	
	public String AdId;//页面显示的位置
	public String Level;//层级:一级(1) 二三级(2)
	public String ParentId;//父类型ID
	public String CategoryId;//当前类型ID
	public String CategoryName;//当前类型名称
	private ArrayList<GoodsType> Children;//子集
	private ArrayList<Brand> Brand;
	public String PromotePic;
	public String IsHome;

	
	public ArrayList<Brand> getBrands(){
		if(Brand==null){
			Brand = new ArrayList<Brand>();
		}
		return Brand;
	}
	
	public ArrayList<GoodsType> getChildren(){
		// The created list is kept, so items a caller adds stay on this node.
		if(Children==null){
			Children = new ArrayList<GoodsType>();
		}
		return Children;
	}
	@Override
	public String toString() {
		return "ProType [Level=" + Level + ", ParentId=" + ParentId + ", CategoryId=" + CategoryId + ", CategoryName=" + CategoryName
				+ ", Children=" + Children + "]";
	}

}
