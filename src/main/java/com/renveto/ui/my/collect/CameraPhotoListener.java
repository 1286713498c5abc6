/*
 * Receives image paths from a PhotoCallback source and adds them to CommentAddActivity's
 * imagePaths list, which the activity then redraws.
 */
package com.renveto.ui.my.collect;

import x.jseven.util.PhotoCallback;

class CameraPhotoListener implements PhotoCallback {
    final CommentAddActivity activity;

    CameraPhotoListener(CommentAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Each selected image is appended, duplicates included, and then the list is redrawn.
     */
    @Override
    public void onPhoto(String imagePath) {
        activity.imagePaths.add(imagePath);
        activity.refreshImages();
    }

}
