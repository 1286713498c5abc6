package com.renveto.ui.home;

/**
 * Holder for one shortcut: an icon resource, its label text and the activity class to start.
 */
class MenuItem {
	public MenuItem(int iconRes, String label, Class target) {
		this.iconRes = iconRes;
		this.label = label;
		this.target = target;
	}

	public int iconRes;
	public String label;
	public Class<?> target;
}
