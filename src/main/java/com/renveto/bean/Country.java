package com.renveto.bean;

/*
  Id-: 编号
  CountryName: 国家中文名
  countryEnname: 国家英文名
  Picture: 图片
  Bref: 筒介
*/
public class Country {

	/**
	 * Plain data holder; every value, Id included, is a string.
	 */
	public String Id;
	public String CountryName;
	public String countryEnname;
	public String Picture;
	public String Bref;
	
	@Override
	public String toString() {
		return "Country [Id=" + Id + ", CountryName=" + CountryName
				+ ", countryEnname=" + countryEnname + ", Picture=" + Picture
				+ ", Bref=" + Bref + "]";
	}
	
	
}
