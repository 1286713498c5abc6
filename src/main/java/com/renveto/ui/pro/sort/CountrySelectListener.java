/*
 * Dialog choice handler for SortFragment's country list; the index goes unchanged to
 * selectCountry.
 */
package com.renveto.ui.pro.sort;

import android.content.DialogInterface;

/**
 * Passes the chosen row of the country list to the tab; row 0 is "全部国家".
 */
class CountrySelectListener implements DialogInterface.OnClickListener {
	final SortFragment fragment;

	CountrySelectListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.selectCountry(which);
	}
}
