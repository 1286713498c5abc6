/*
 * Tree node for a region: child holds nested regions, and toString returns just region_name.
 */
package com.renveto.bean;

import java.util.ArrayList;

public class CityBean {
	public String region_id;
	public String agency_id;
	public String region_name;
	public String region_type;
	public String parent_id;
	public ArrayList<CityBean> child;
	
	public String toString() {
		return region_name;
	}
}
