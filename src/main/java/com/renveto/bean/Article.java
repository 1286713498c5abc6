/*
 * Holder for one article entry: category flag and id, article id, title and url, all strings.
 */
package com.renveto.bean;

public class Article {

	public String IsCategory;
	public String CatId;
	public String ArticleId;
	public String Title;
	public String Url;
	
	@Override
	public String toString() {
		return "Article [IsCategory=" + IsCategory + ", CatId=" + CatId
				+ ", ArticleId=" + ArticleId + ", Title=" + Title + ", Url="
				+ Url + "]";
	}
	
	
}
