/*
 * Callback receiving the picked province, city and district names, followed by their ids.
 */
package com.renveto.ui.my.address.region;

public interface AreaPickerListener {

	void onAreaPicked(String province, String city, String district, String provinceId, String cityId,
			String districtId);

}
