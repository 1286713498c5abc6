/*
 * Acts on the photo source dialog: index 0 starts the camera, index 1 opens the album picker, and
 * anything else, including the cancel item, does nothing. Both branches first refuse once the
 * activity already holds four image paths.
 */
package com.renveto.ui.my.taste;

import android.content.DialogInterface;
import android.content.Intent;

import x.jseven.util.PhotoUtils;
import x.jseven.view.album.BucketActivity;
import x.jseven.view.album.SelectionManager;

class AddPhotoDialogListener implements DialogInterface.OnClickListener {
	
	final AddPhotoClickListener listener;
	
	AddPhotoDialogListener(AddPhotoClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0: //拍照
			//已有4张照片
			if (listener.adapter.activity.imagePaths.size() >= 4) {
				listener.adapter.activity.showToast("最多4张图片");
				break;
			}
			listener.adapter.activity.photoFile = PhotoUtils.takePhoto(listener.adapter.activity, TastingAddActivity.REQUEST_CAMERA);
			break;

		case 1: //选择相册
			if (listener.adapter.activity.imagePaths.size() >= 4) {
				listener.adapter.activity.showToast("最多4张图片");
				break;
			}
			// Caps the picker at the slots left, e.g. 1 stored path allows 3 more; the size check
			// above keeps this at least 1.
			SelectionManager.setMaxCount(4 - listener.adapter.activity.imagePaths.size());
			Intent intent = new Intent();
			intent.setClass(listener.adapter.activity, BucketActivity.class);
			listener.adapter.activity.startActivityForResult(intent, TastingAddActivity.REQUEST_ALBUM);
			break;
		default:
			break;
		}
	}
}
