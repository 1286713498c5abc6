package com.renveto.ui.my.collect;

import x.jseven.util.PhotoCallback;

class AddTagListener implements PhotoCallback {
    final CommentAddActivity activity;

    AddTagListener(CommentAddActivity activity) {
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
