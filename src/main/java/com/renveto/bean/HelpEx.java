/*
 * Serializable help section whose resultlist starts empty, so it is never null unless reassigned.
 */
package com.renveto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HelpEx implements Serializable {
	public String sorid;
	public String sortitle;
	public String sorpic;
	public String title;
	public ArrayList<Help> resultlist = new ArrayList<Help>();
	
}
