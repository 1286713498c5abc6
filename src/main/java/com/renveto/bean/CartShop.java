/*
 * One store's cart lines with its shipping terms; unlike CartPro, its selected flag is kept in
 * this object.
 */
package com.renveto.bean;

import java.util.ArrayList;

import x.jseven.util.StringUtils;

public class CartShop {
	
	public String Logo;
	public String ShipFee;//邮费
	public String Status;
	public String StoreId;
	public String StoreName;
	public String ShipForFree;//满xx元免邮费
	public String ShipMsg;
	public String IsOpen; //是否开放
	
	private boolean isSelect;
	private ArrayList<CartPro> GoodsList;
	
	/**
	 * Creates the list on first call, so callers never get null.
	 */
	public ArrayList<CartPro> getPros(){
		if(GoodsList==null){
			GoodsList=new ArrayList<CartPro>();
		}
		return GoodsList;
	}
	
	/**
	 * 购物车中商品总价
	 * @return
	 */
	public float getRealTotal(boolean isCharge){
		float goodsTotal=0;
		// ShipFee is added when isCharge is false and either ShipForFree is 0 or the goods total
		// is below it; ShipForFree and ShipFee must parse as floats.
		float shipFee=0;
		float tax = 0;
		for(int i=0;i<getPros().size();i++){
			float price=Float.valueOf(getPros().get(i).GoodsPrice);
			goodsTotal=goodsTotal+(price*Float.valueOf(getPros().get(i).GoodsNumber));
			if("1".equals(getPros().get(i).IsQQG)&&StringUtils.isNotEmpty(getPros().get(i).GoodsTax)){
				float temp=price*(Float.valueOf(getPros().get(i).GoodsTax)/100);
				tax += temp * Float.valueOf(getPros().get(i).GoodsNumber);
			}
		}
		
		//计算是否有邮费
		if((Float.valueOf(ShipForFree)==0||goodsTotal<Float.valueOf(ShipForFree))&&!isCharge){
			shipFee = Float.valueOf(ShipFee);
		}
		
		// Tax of 50.0 or less is waived; e.g. price 200 at GoodsTax 10 with 2 pieces gives 40,
		// dropped, while 3 pieces give 60, added in full.
		if(tax<=50.0f) tax = 0; //免税
		return goodsTotal+shipFee+tax;
	}
	
	/**
	 * 满xx元免邮
	 * @return
	 */
	public String getShipForFreeStr(){
		if(Float.valueOf(ShipForFree)>0){
			return "满"+ShipForFree+"元包邮";
		}else{
			return "";
		}
	}
	
	public boolean isSelect(){
		return isSelect;
	}
	
	public void setSelect(boolean flag){
		isSelect=flag;
	}
	
}
