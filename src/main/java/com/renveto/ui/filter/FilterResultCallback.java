/*
 * Receives the filter choices, as parameter key to selected value, when the filter is confirmed.
 */
package com.renveto.ui.filter;

import java.util.HashMap;

public interface FilterResultCallback {

	/**
	 * 筛选结果返回
	 * 
	 * @param params 参数名与选中值
	 */
	public void onResult(HashMap<String, String> params);
}
