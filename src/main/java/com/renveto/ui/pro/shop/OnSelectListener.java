package com.renveto.ui.pro.shop;

public interface OnSelectListener {
	/**
	 * position is the tab index, 0 to 2. That tab is already selected when this is called.
	 */
	public void onSelect(int position);
}
