/*
 * Holder for one product line in a cart, with string fields and parsing helpers; its selected flag
 * is not a field but is stored in AppSettings, keyed by CartId.
 */
package com.renveto.bean;

import com.renveto.storage.AppSettings;

import x.jseven.util.StringUtils;

/*
  CartId: 购物车id
  ShopPrice: 原价
  GoodsNumber: 商品数量
  GoodsSn: 商品编号
  GoodsId: 商品id
*/
public class CartPro {

	public String CartId;
	public String GoodsAttrList;//规格
	public String GoodsId;
	public String GoodsSn;
	public String GoodsName;
	public String GoodsPrice;
	public String ShopPrice;
	public String GoodsNumber;//数量
	public String GoodsAttr;
	public String GoodsTax;
	public String IsPromote;
	public String IsQQG;
	public String PromotePrice;
	public String GoodsImage;
	public String CanGrab;
	
	/**
	 * Writes "0" back into GoodsNumber when StringUtils.isEmpty holds, then parses; a non-numeric
	 * value makes Integer.valueOf throw NumberFormatException.
	 */
	public int getGoodsNumber(){
		if(StringUtils.isEmpty(GoodsNumber)){
			GoodsNumber="0";
		}
		return Integer.valueOf(GoodsNumber);
	}
	
	public float getGoodsPrice(){
		// No empty check here, unlike getGoodsNumber: GoodsPrice must hold a parsable number or
		// Float.valueOf throws.
		return Float.valueOf(GoodsPrice);
	}
	
	public boolean isSelect(){
		// Because the key is CartId, two lines sharing a CartId share one selection state.
		return AppSettings.getInstance().isCartSelected(CartId);
	}
	
	public void setSelect(boolean isChecked){
		AppSettings.getInstance().setCartSelect(CartId, isChecked);
	}
	
	@Override
	public String toString() {
		return "CartPro [CartId=" + CartId + ", GoodsAttrList=" + GoodsAttrList
				+ ", GoodsId=" + GoodsId + ", GoodsSn=" + GoodsSn
				+ ", GoodsName=" + GoodsName + ", GoodsPrice=" + GoodsPrice
				+ ", ShopPrice=" + ShopPrice + ", GoodsNumber=" + GoodsNumber
				+ ", GoodsImage=" + GoodsImage + ", CanGrab=" + CanGrab + "]";
	} 
	
}
