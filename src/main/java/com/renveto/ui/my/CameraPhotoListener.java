/*
 * Stores a photo path received through PhotoCallback as MyIDActivity's front or back image and
 * shows it.
 */
package com.renveto.ui.my;

import x.jseven.util.PhotoCallback;

class CameraPhotoListener implements PhotoCallback {
    /**
     * Its pickSide chooses which side a new photo replaces.
     */
    final MyIDActivity activity;

    CameraPhotoListener(MyIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoto(String path) {
        // A pickSide of 0 fills the front image. Any other value fills the back.
        if (activity.pickSide == 0) {
            activity.frontPath = path;
            activity.loadImage(activity.frontIv, activity.frontPath);
        } else {
            activity.backPath = path;
            activity.loadImage(activity.backIv, activity.backPath);
        }
    }
}
