/*
 * Dialog callback for the settings screen: confirming clears the shared image loader's disk cache
 * and shows a centered success toast, while cancelling does nothing.
 */
package com.renveto.ui.my.set;

import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.DialogCallback;

class CacheClearCallback implements DialogCallback{

	final MySetActivity activity;
	
	CacheClearCallback(MySetActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onConfirm() {
		ImageLoaderUtil.imageLoader.clearDiskCache();
		activity.showToastCenter("成功清空缓存");
	}

	@Override
	public void onCancel() {
		
	}

}
