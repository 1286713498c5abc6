/*
 * Holds one money record, made up of amount, type, brief and add time, as unparsed strings.
 */
package com.renveto.bean;

public class MyMoney {
	public String Money;
	public String Type;
	public String Brief;
	public String AddTime;

	@Override
	public String toString() {
		return "MyMoney [Money=" + Money + ", Type=" + Type + ", Brief="
				+ Brief + ", AddTime=" + AddTime + "]";
	}

}
