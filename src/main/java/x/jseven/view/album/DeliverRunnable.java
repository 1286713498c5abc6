/*
 * Carries a finished ThumbnailTask's bitmap to the callback; ImageLoader's handler posts it, so
 * the callback runs on the thread that created that handler.
 */
package x.jseven.view.album;

import android.widget.ImageView;

class DeliverRunnable implements Runnable {
    final ThumbnailTask task;
    private final ImageCallback callback;
    private final ImageView view;
    private final String path;

    DeliverRunnable(ThumbnailTask task, ImageCallback callback, ImageView view, String path) {
        this.task = task;
        this.callback = callback;
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        // task.bitmap is read when run executes, after the task has assigned and cached it.
        callback.onImageLoaded(this.view, task.bitmap, path);
    }
}
