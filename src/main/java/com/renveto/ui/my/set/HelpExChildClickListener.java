/*
 * Click handler for one child row of the help list, built by HelpExpandableAdapter with that row's
 * Help entry.
 */
package com.renveto.ui.my.set;

import android.view.View;

import com.renveto.bean.Help;

import x.jseven.base.WebActivity;

/**
 * Opens the help entry's link in a web page titled with the entry's own title, hosted by the
 * adapter's activity.
 */
class HelpExChildClickListener implements View.OnClickListener{

	private final Help help;
	final HelpExpandableAdapter adapter;
	
	HelpExChildClickListener(HelpExpandableAdapter adapter,Help help) {
		this.adapter=adapter;
		this.help = help;
	}

	@Override
	public void onClick(View v) {
		// The title and link are read when clicked, not when the listener is made.
		WebActivity.start(adapter.activity, help.getTitle(),help.getLinkurl());
	}
	
}
