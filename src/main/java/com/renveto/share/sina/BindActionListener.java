/*
 * Handles the action sheet opened by BindClickListener. Item 0 starts a new SSO authorization to
 * bind another account, item 1 revokes the current one, and dismissal does nothing.
 */
package com.renveto.share.sina;

import x.jseven.view.ActionSheet;
import x.jseven.view.ActionSheetListener;

class BindActionListener implements ActionSheetListener {
	
	final BindClickListener bindClick;
	
	BindActionListener(BindClickListener bindClick) {
		this.bindClick = bindClick;
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
		
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int itemPosition) {
		switch (itemPosition) {
		case 0:
			bindClick.activity.startSsoAuth();
			break;
		case 1:
			bindClick.activity.revokeAuth();
			break;
		}
	}

}
