package com.renveto.ui.my.collect;

import x.jseven.util.ImageSelectCallback;

class AddTagListener implements ImageSelectCallback {
    final CommentAddActivity activity;

    AddTagListener(CommentAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Each selected image is appended, duplicates included, and then the list is redrawn.
     */
    @Override
    public void onImageSelected(String imagePath) {
        activity.imagePaths.add(imagePath);
        activity.refreshImages();
    }

}
