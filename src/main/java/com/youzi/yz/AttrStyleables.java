package com.youzi.yz;

/**
 * R.styleable under another name
 */
public final class AttrStyleables {
	public static final int[] VolumCircleBar = R.styleable.VolumCircleBar;
}
