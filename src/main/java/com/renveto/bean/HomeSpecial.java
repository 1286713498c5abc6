/*
 * Pairs a name with a Goods list that each constructor call fills with five Goods made by the
 * no-argument constructor.
 */
package com.renveto.bean;

import java.util.ArrayList;

public class HomeSpecial {
	public String name;
	public ArrayList<Goods> pros;

	public HomeSpecial(String name) {
		super();
		this.name = name;
		if (pros == null) {
			pros = new ArrayList<Goods>();
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
			pros.add(new Goods());
		}
	}

}
