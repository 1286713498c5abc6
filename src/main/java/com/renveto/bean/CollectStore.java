/*
 * Holder for one collected store: name, logo, id, service name, location parts, status, open flag
 * and class, all strings; toString prints every field.
 */
package com.renveto.bean;

public class CollectStore {

	public String StoreName;
	public String Logo;
	public String StoreId;
	public String ServiceName;
	public String CityName;
	public String DistrictName;
	public String Area;
	public String Status;
	public String IsOpen;
	public String Class;
	
	@Override
	public String toString() {
		return "CollectStore [StoreName=" + StoreName + ", Logo=" + Logo
				+ ", StoreId=" + StoreId + ", ServiceName=" + ServiceName
				+ ", CityName=" + CityName + ", DistrictName=" + DistrictName
				+ ", Area=" + Area + ", Status=" + Status + ", IsOpen="
				+ IsOpen + ", Class=" + Class + "]";
	}
	
	
}
