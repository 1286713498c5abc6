/*
 * Holds a version check result (message, force flag, version string and URL) as strings;
 * VersionForce is not interpreted here.
 */
package com.renveto.bean;

import java.io.Serializable;

public class Version implements Serializable {
	private static final long serialVersionUID = 5375655939515866783L;
	public String Message;
	public String VersionForce;
	public String Version;
	public String Url;

	@Override
	public String toString() {
		return "Version [Message=" + Message + ", VersionForce="
				+ VersionForce + ", Version=" + Version + ", Url=" + Url + "]";
	}

}
