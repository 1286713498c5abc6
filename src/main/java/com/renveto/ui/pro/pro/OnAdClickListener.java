/*
 * Receives a tapped banner ad's index in the ad list, not the looping page position.
 */
package com.renveto.ui.pro.pro;

public interface OnAdClickListener{
	public void onAdClick(int adPosition);
}
