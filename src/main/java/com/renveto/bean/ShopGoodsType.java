/*
 * Pairs a subject id with its name, both strings, with no behaviour.
 */
package com.renveto.bean;

public class ShopGoodsType {
	public String SubjectId;
	public String SubjectName;
}
