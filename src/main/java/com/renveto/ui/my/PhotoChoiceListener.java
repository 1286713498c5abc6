/*
 * Handles the photo-source dialog for MyIDActivity. Item 0 takes a camera photo and item 1 picks
 * from the gallery, each storing the returned file in cameraFile with the activity's matching
 * request code. Other positions do nothing.
 */
package com.renveto.ui.my;

import android.content.DialogInterface;

import x.jseven.util.PhotoUtils;

class PhotoChoiceListener implements DialogInterface.OnClickListener {

    final MyIDActivity activity;

    PhotoChoiceListener(MyIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.cameraFile = PhotoUtils.takePhoto(activity, MyIDActivity.REQUEST_CAMERA);
                break;
            case 1:
                activity.cameraFile = PhotoUtils.pickPhoto(activity, MyIDActivity.REQUEST_GALLERY);
                break;
        }
    }
}
