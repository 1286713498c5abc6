/*
 * Holder for one comment: id and type, the id it is attached to, author, text, rating and time,
 * plus store, goods, image and ReportPics fields.
 */
package com.renveto.bean;

import java.util.ArrayList;

/*
 IdValue: 关联的ID
*/
public class Comment {

	public String CommentId;
	public String CommentType;
	public String IdValue;
	public String NickName;
	public String Content;
	public String CommentRank; //评分
	public String AddTime;
	
	public String Name;
	public String Userid;
	public String GoodsId;
	public String StoreId;
	public String UserImg;
	public String Image; //评论图片
	public String StoreName;
	
	/**
	 * May be null; nothing here creates the list.
	 */
	public ArrayList<String> ReportPics;
	
	@Override
	public String toString() {
		return "Comment [CommentId=" + CommentId + ", CommentType="
				+ CommentType + ", IdValue=" + IdValue + ", NickName="
				+ NickName + ", Content=" + Content + ", CommentRank="
				+ CommentRank + ", AddTime=" + AddTime + "]";
	}
	
	
}
