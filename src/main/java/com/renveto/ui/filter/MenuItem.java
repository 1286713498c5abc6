/*
 * Holds one selectable value of a filter menu group.
 */
package com.renveto.ui.filter;

/**
 * 菜单子项：参数名、显示名称与参数值
 */
public class MenuItem {
	/** 参数名（与所在组的key相同） */
	public String key;
	/** 显示名称 */
	public String valueName;
	/** 参数值 */
	public String value;

	/**
	 * Stores the three strings as given, with no null check.
	 */
	public MenuItem(String key, String valueName, String value) {
		this.key = key;
		this.valueName = valueName;
		this.value = value;
	}

	@Override
	public String toString() {
		return "MenuItem [key=" + key + ", valueName=" + valueName + ", value=" + value + "]";
	}
}
