/*
 * Handles the avatar source chosen from the action sheet: index 0 starts the camera and index 1
 * the gallery. The returned file is stored in the edit activity so the camera result can crop it.
 */
package com.renveto.ui.my;

import x.jseven.util.PhotoUtils;
import x.jseven.view.ActionSheet;
import x.jseven.view.ActionSheetListener;

class AvatarSourceListener implements ActionSheetListener {

	final MyEditActivity activity;

	AvatarSourceListener(MyEditActivity act) {
		this.activity = act;
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int index) {
		if (index == 0)
			activity.photoFile = PhotoUtils.takePhoto(activity, MyEditActivity.REQUEST_CAMERA);
		else if (index == 1)
			activity.photoFile = PhotoUtils.pickPhoto(activity, MyEditActivity.REQUEST_GALLERY);
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}
}
