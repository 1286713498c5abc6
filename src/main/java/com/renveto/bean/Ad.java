/*
 * Plain holder for one ad's id, type, value and picture, with a toString listing all four.
 */
package com.renveto.bean;

public class Ad {

	public String AdId;
	public String AdType;
	public String AdValue;
	public String Picture;
	
	@Override
	public String toString() {
		return "Ad [AdId=" + AdId + ", AdType=" + AdType + ", AdValue="
				+ AdValue + ", Picture=" + Picture + "]";
	}
	
	
	
}
