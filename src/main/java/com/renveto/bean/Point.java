/*
 * Holds one points record, with rank points and pay points kept as strings alongside brief, type
 * and add time.
 */
package com.renveto.bean;

public class Point {
	public String RankPoint;
	public String PayPoint;
	public String Brief;
	public String Type;
	public String AddTime;

	@Override
	public String toString() {
		return "Point [RankPoint=" + RankPoint + ", PayPoint=" + PayPoint
				+ ", Brief=" + Brief + ", Type=" + Type + ", AddTime="
				+ AddTime + "]";
	}

}
