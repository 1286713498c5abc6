/*
 * Holds one trial comment with picture, content, goods id and name, add time, flash picture and
 * user name, using snake_case fields unlike the other beans.
 */
package com.renveto.bean;

public class TryComment {
	public String id;
	public String picture;
	public String content;
	public String goods_id;
	public String goods_name;
	public String add_time;
	public String flashpic;
	public  String user_name;

	@Override
	public String toString() {
		return "TryComment [id=" + id + ", picture=" + picture + ", content="
				+ content + ", goods_id=" + goods_id + ", goods_name="
				+ goods_name + ", add_time=" + add_time + ", flashpic="
				+ flashpic + "]";
	}

}
