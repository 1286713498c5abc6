/*
 * Holder for a brand's id, logo and name; GoodsType keeps lists of these.
 */
package com.renveto.bean;

public class Brand {
	
	public String BrandId;
	public String BrandLogo;
	public String BrandName;
	
	@Override
	public String toString() {
		return "Brand [BrandId=" + BrandId + ", BrandLogo=" + BrandLogo
				+ ", BrandName=" + BrandName + "]";
	}
}
