/*
 * Opens the picture preview over the report's ReportPics at the tapped cell; TastingReportAdapter
 * builds the grid over that same list, so the grid position is the picture's index.
 */
package com.renveto.ui.pro.pro;

import android.view.View;
import android.widget.AdapterView;

import com.renveto.bean.TastingReport;

import x.jseven.view.album.MyPreActivity2;

class TastingReportPicClickListener implements AdapterView.OnItemClickListener {

	final TastingReportAdapter adapter;
	private final TastingReport report;

	TastingReportPicClickListener(TastingReportAdapter tastingReportAdapter, TastingReport report) {
		this.adapter=tastingReportAdapter;
		this.report=report;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MyPreActivity2.start(adapter.context,report.ReportPics,position);
	}
}
