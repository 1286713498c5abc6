package com.renveto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeGoodsGroup implements Serializable {

	/**
	 * Fixed so previously serialized instances stay readable; changing it makes reading old
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6841866316221319773L;
	public String Id;
	public String PromotePic;
	public String Codn;
	public String ShowHome;
	public String IsShow;
	public String Level;
	public String AdId;
	public String Name;
	public ArrayList<Goods> Goods;
	/**
	 * Unlike the other fields this is an int, so it is 0 until set; toString prints it as
	 * Position.
	 */
	public int pos;

	@Override
	public String toString() {
		return "HomeGoodsGroup [Position=" + pos + ", Id=" + Id
				+ ", PromotePic=" + PromotePic + ", Codn=" + Codn
				+ ", ShowHome=" + ShowHome + ", IsShow=" + IsShow + ", Level="
				+ Level + ", AdId=" + AdId + ", Name=" + Name + ", Goods="
				+ Goods + "]";
	}

}
