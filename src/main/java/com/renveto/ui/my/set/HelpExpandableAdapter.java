/*
 * Expandable-list adapter that reads everything from activity.helpList, where each HelpEx group
 * holds its Help children in resultlist. Group rows show the group picture, title and an arrow,
 * and child rows show a title, a divider and a click listener bound to that Help. Each row view is
 * inflated anew on every call and convertView is not reused. Group and child positions double as
 * ids.
 */
package com.renveto.ui.my.set;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Help;
import com.renveto.bean.HelpEx;

import x.jseven.image.ImageLoaderUtil;

class HelpExpandableAdapter extends BaseExpandableListAdapter{

	/**
	 * This field is not assigned in this class and must be set before the list first queries the
	 * adapter, because every method reads helpList or expandedGroup through it.
	 */
	HelpExActivity activity;
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return activity.helpList.get(groupPosition).resultlist.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		convertView=View.inflate(activity,R.layout.activity_my_help_item_child,null);
		TextView titleTv=(TextView)convertView.findViewById(R.id.titleTv);
		View lineView=convertView.findViewById(R.id.line);
		final Help help=(Help)getChild(groupPosition,childPosition);
		titleTv.setText(help.getTitle());
		// Only the last child of a group hides its divider. With three children, positions 0 and 1
		// show the line and position 2 does not.
		lineView.setVisibility(childPosition==activity.helpList.get(groupPosition).resultlist.size()-1?View.GONE:View.VISIBLE);
		// The listener is bound to this row's Help, so a tap acts on that item rather than on a
		// position looked up later.
		convertView.setOnClickListener(new HelpExChildClickListener(this, help));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return activity.helpList.get(groupPosition).resultlist.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.helpList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return activity.helpList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		convertView=View.inflate(activity,R.layout.activity_my_help_item_group,null);
		ImageView logoIv=(ImageView)convertView.findViewById(R.id.logoIv);
		TextView titleTv=(TextView)convertView.findViewById(R.id.titleTv);
		ImageView arrowIv=(ImageView)convertView.findViewById(R.id.arrowIv);
		HelpEx helpEx=(HelpEx)getGroup(groupPosition);
		ImageLoaderUtil.display(helpEx.sorpic, logoIv);
		titleTv.setText(helpEx.sortitle);
		// The arrow follows activity.expandedGroup, not the isExpanded argument. Only the group
		// whose index equals that field gets icon_arraw, and every other group gets
		// icon_arraw_down.
		if(groupPosition==activity.expandedGroup){
			arrowIv.setImageResource(R.drawable.icon_arraw);
		}else{
			arrowIv.setImageResource(R.drawable.icon_arraw_down);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they cannot be stable across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child taps are handled by the listener set on each child row in getChildView, not by the
		// list's child-click selection.
		return false;
	}
	
}
