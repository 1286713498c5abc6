/*
 * Holder for a category's id, name and promotion picture, with a toString listing all three.
 */
package com.renveto.bean;

public class CategoryPromote {
	
	public String CategoryId;
	
	public String CategoryName;
	
	public String PromotePic;

	@Override
	public String toString() {
		return "CategoryPromote [CategoryId=" + CategoryId + ", CategoryName="
				+ CategoryName + ", PromotePic=" + PromotePic + "]";
	}
	
}
