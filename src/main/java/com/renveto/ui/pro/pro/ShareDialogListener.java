/*
 * Turns a choice in the share action sheet into a ShareRouter.share call for the goods title,
 * description, thumbnail and URL captured at construction.
 */
package com.renveto.ui.pro.pro;

import com.renveto.share.ShareRouter;

import x.jseven.view.ActionSheet;
import x.jseven.view.ActionSheetListener;

class ShareDialogListener implements ActionSheetListener {

	final GoodsDetailActivity activity;
	private final String title;
	private final String description;
	private final String thumb;
	private final String url;

	ShareDialogListener(GoodsDetailActivity activity, String title, String description, String thumb, String url) {
		this.activity=activity;
		this.title=title;
		this.description=description;
		this.thumb=thumb;
		this.url=url;
		
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int index) {
		// Indexes 0, 1 and 2 pass share types 1, 2 and 3 with the same content; any other index,
		// and dismissing the sheet, does nothing.
		if (index == 0) {
			ShareRouter.share(activity,1,title,description,thumb,url);
		} else if (index == 1) {
			ShareRouter.share(activity,2,title,description,thumb,url);
		} else if (index == 2) {
			ShareRouter.share(activity,3,title,description,thumb,url);
		}
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
	}
}
