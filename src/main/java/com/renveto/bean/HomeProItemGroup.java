/*
 * Holds a named group with an English name, a Goods list and a separate listCounter string, which
 * is not derived from the list here.
 */
package com.renveto.bean;

import java.util.ArrayList;

public class HomeProItemGroup {
	public String id;
	public String name;
	public String enname;
	public String listCounter;
	public ArrayList<Goods> list;

	@Override
	public String toString() {
		return "HomeProItemGroup [id=" + id + ", name=" + name + ", enname="
				+ enname + ", listCounter=" + listCounter + ", list=" + list
				+ "]";
	}

}
