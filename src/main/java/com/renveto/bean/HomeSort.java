/*
 * Pairs a name with a Goods list that each constructor call fills with eight Goods made by the
 * no-argument constructor, so every instance starts with eight entries.
 */
package com.renveto.bean;

import java.util.ArrayList;

public class HomeSort {
	public String name;
	public ArrayList<Goods> pros;

	public HomeSort(String name) {
		super();
		this.name = name;
		if (pros == null) {
			pros = new ArrayList<Goods>();
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
		}
	}

}
