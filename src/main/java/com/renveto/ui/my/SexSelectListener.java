/*
 * Applies the sex chosen from the action sheet. Index 0 shows male and stores "0", index 1 shows
 * female and stores "1", and either choice marks the edit screen as changed.
 */
package com.renveto.ui.my;

import x.jseven.view.ActionSheet;
import x.jseven.view.ActionSheetListener;

class SexSelectListener implements ActionSheetListener {

	final MyEditActivity activity;

	SexSelectListener(MyEditActivity act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int index) {
		activity.editLayouts[3].inputTv.setText(index == 0 ? "男" : "女");
		activity.userInfo.Sex = index + "";
		activity.hasChanges = true;

	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}
}
