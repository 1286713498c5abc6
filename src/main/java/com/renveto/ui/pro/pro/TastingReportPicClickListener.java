package com.renveto.ui.pro.pro;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.TastingReoprt;

import x.jseven.view.album.MyPreActivity2;

/**
 * Grid click handler bound to one report when its row is bound.
 */
class TastingReportPicClickListener implements AdapterView.OnItemClickListener {

	final TastingReportAdapter adapter;
	private final TastingReoprt report;

	TastingReportPicClickListener(TastingReportAdapter tastingReportAdapter, TastingReoprt report) {
		this.adapter=tastingReportAdapter;
		this.report=report;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Sends that report's full picture list and the tapped grid index to MyPreActivity2.
		MyPreActivity2.start(adapter.context27,report.ReportPics,position);
	}
}
