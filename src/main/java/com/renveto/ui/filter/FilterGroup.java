/*
 * Holds one filter category: its display name, its request parameter key, its child options, and
 * the chosen option as an index, a value and a label. value and valueName stay null until an
 * option is selected.
 */
package com.renveto.ui.filter;

import java.util.ArrayList;

/**
 * 菜单组，分组显示数据
 */
public class FilterGroup {
	/** 组名 */
	public String keyName;
	/** 参数名 */
	public String key;
	/** 组内选中项值 */
	public String value;
	/** 组内选中子项的名称 */
	public String valueName;
	/** 选中子项位置 */
	public int select = 0;

	public ArrayList<MenuItem> child = new ArrayList<MenuItem>();

	public FilterGroup() {
	}

	public FilterGroup(String key, String keyName) {
		super();
		this.keyName = keyName;
		this.key = key;
	}

	@Override
	public String toString() {
		return "MenuGroup [key=" + key + ", keyName=" + keyName + ", value="
				+ value + ", valueName=" + valueName + ", select=" + select
				+ ", child=" + child + "]";
	}

}
