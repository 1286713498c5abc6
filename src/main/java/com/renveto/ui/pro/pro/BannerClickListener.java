/*
 * Opens the picture preview at the tapped ad's index, over the same URL list ProAd built its ads
 * from, so ad index and picture index line up.
 */
package com.renveto.ui.pro.pro;

import java.util.ArrayList;

import x.jseven.view.album.MyPreActivity2;

class BannerClickListener implements OnAdClickListener {

	final ProAd proAd;
	private final ArrayList<String> pictures;

	BannerClickListener(ProAd proAd, ArrayList<String> pictures) {
		this.proAd=proAd;
		this.pictures=pictures;
	}

	@Override
	public void onAdClick(int position) {
		MyPreActivity2.startWithPath(proAd.getContext(),pictures,position,false);
		
	}

}
