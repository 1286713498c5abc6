/*
 * Pairs a name with a Goods list; each constructor call fills the list with four Goods made by
 * their no-argument constructor.
 */
package com.renveto.bean;

import java.util.ArrayList;

public class HomeCountry {
	public String name;
	public ArrayList<Goods> pros;

	public HomeCountry(String name) {
		super();
		this.name = name;
		if (pros == null) {
			pros = new ArrayList<Goods>();
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
		}
	}

}
