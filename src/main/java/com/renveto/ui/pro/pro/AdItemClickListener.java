/*
 * Handles a tap on one banner page by mapping its looping position to an ad index and passing that
 * to the controller's listener, which is read at click time and skipped when null.
 */
package com.renveto.ui.pro.pro;

import android.view.View;

class AdItemClickListener implements View.OnClickListener {

	final AdBannerAdapter adapter;
	private final int position;

	AdItemClickListener(AdBannerAdapter baseAdapter, int position) {
		adapter=baseAdapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.controller.listener!=null)
		adapter.controller.listener.onAdClick(adapter.getRealPosition(position));
		
	}

}
