/*
 * Shows help topics in an expandable list where expanding one group collapses the others.
 * expandedGroup records the open group and is kept up to date by the expand and collapse
 * listeners.
 */
package com.renveto.ui.my.set;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.bean.HelpEx;

import java.util.ArrayList;

public class HelpExActivity extends BaseActivity {

	ExpandableListView expandableListView;
	HelpExpandableAdapter adapter;
	ArrayList<HelpEx> helpList = new ArrayList<>();
	/**
	 * -1 means no group is expanded.
	 */
	int expandedGroup = -1;
	
	private void initViews() {
		setTitleBar("返回","帮助中心");
		
		expandableListView = (ExpandableListView)findView(R.id.expandableListView);
		adapter = new HelpExpandableAdapter();
		// The activity is set on the adapter before setAdapter.
		adapter.activity = this;
		expandableListView.setAdapter(adapter);
		expandableListView.setOnGroupExpandListener(new HelpExGroupExpandListener(this));
		expandableListView.setOnGroupCollapseListener(new HelpExGroupCollapseListener(this));
	}
	
	private void loadHelpData() {
		// Four default-constructed HelpEx entries are appended after the adapter is attached.
		helpList.add(new HelpEx());
		helpList.add(new HelpEx());
		helpList.add(new HelpEx());
		helpList.add(new HelpEx());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_help_ex);
		
		initViews();
		loadHelpData();
	}
}
