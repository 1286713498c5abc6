/*
 * Handles the choice made in the add-image dialog: item 0 opens the camera and item 1 opens the
 * album picker. Both report back to the activity reached through clickListener.adapter.activity,
 * using CommentAddActivity's request codes. The activity's imagePaths list caps the total at four
 * images.
 */
package com.renveto.ui.my.collect;

import android.content.DialogInterface;
import android.content.Intent;

import x.jseven.util.PhotoUtils;
import x.jseven.view.album.BucketActivity;
import x.jseven.view.album.SelectionManager;

class AlbumChoiceListener implements DialogInterface.OnClickListener {
    final AddImageClickListener clickListener;

    AlbumChoiceListener(AddImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // With four images already held, no source is opened and only a toast is shown.
                if (clickListener.adapter.activity.imagePaths.size() >= 4) {
                    clickListener.adapter.activity.showToast("最多4张图片");
                } else {
                    // The value returned by takePhoto is kept on the activity's photoFile field.
                    clickListener.adapter.activity.photoFile = PhotoUtils.takePhoto(clickListener.adapter.activity, CommentAddActivity.REQUEST_CAMERA);
                }
                break;
            case 1:
                if (clickListener.adapter.activity.imagePaths.size() >= 4) {
                    clickListener.adapter.activity.showToast("最多4张图片");
                } else {
                    // The picker may only return the free slots: with 1 image held,
                    // setMaxCount(3).
                    SelectionManager.setMaxCount(4 - clickListener.adapter.activity.imagePaths.size());
                    Intent intent = new Intent();
                    intent.setClass(clickListener.adapter.activity, BucketActivity.class);
                    clickListener.adapter.activity.startActivityForResult(intent, CommentAddActivity.REQUEST_ALBUM);
                }
                break;
        }
    }
}
