package com.renveto.ui.filter;

/**
 * 子菜单选择回调：位置+项
 * 
 */
public interface ItemSelectCallback {
	/**
	 * 子菜单选择回调
	 * 
	 * @param position
	 * @param item
	 */
	public void onSelect(int position, MenuItem item);
}
