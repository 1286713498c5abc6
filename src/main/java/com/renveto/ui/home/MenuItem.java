package com.renveto.ui.home;

/**
 * One menu cell: icon resource, label and activity class. The target may be null, which openTarget
 * ignores.
 */
class MenuItem {
	final HomePart0 outer;

	public MenuItem(HomePart0 homePart0, int iconRes, String label, Class target) {
		outer = homePart0;
		this.iconRes = iconRes;
		this.label = label;
		this.target = target;
	}

	public int iconRes;
	public String label;
	public Class<?> target;
}
