/*
 * Background thread that decodes one image for ImageLoader and delivers it. With thumbnailFirst it
 * tries the thumbnail file as is and falls back to a downsampled full image; otherwise it goes
 * straight to the downsampled image. If both fail it uses BucketActivity's preview bitmap, then
 * caches the result under pathName and posts a DeliverRunnable to the loader's handler.
 */
package x.jseven.view.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

//线程获取bitmap
class ThumbnailTask extends Thread {
    final ImageLoader loader;
    /**
     * Written on this thread and read by DeliverRunnable after the post.
     */
    Bitmap bitmap;

    ThumbnailTask(ImageLoader loader, boolean thumbnailFirst, String thumbnailPath, String imagePath, String pathName, ImageCallback callback, ImageView iconView) {
        this.loader = loader;
        this.thumbnailFirst = thumbnailFirst;
        this.thumbnailPath = thumbnailPath;
        this.imagePath = imagePath;
        this.pathName = pathName;
        this.callback = callback;
        this.iconView = iconView;
    }

    private final boolean thumbnailFirst;
    private final String thumbnailPath;
    private final String imagePath;
    private final String pathName;
    private final ImageCallback callback;
    private final ImageView iconView;


    @Override
    public void run() {
        try {
            if (thumbnailFirst) {
                // decodeFile returns null for a missing or undecodable file, which triggers the
                // full-image fallback.
                bitmap = BitmapFactory.decodeFile(thumbnailPath);
                if (bitmap == null) {
                    bitmap = loader
                            .decodeSampledBitmap(imagePath);
                }
            } else {
                bitmap = loader
                        .decodeSampledBitmap(imagePath);
            }
        } catch (Exception e) {
        }
        if (bitmap == null) {
            // Itself null until BucketActivity.onCreate has run; cacheBitmap then skips it.
            bitmap = BucketActivity.previewBitmap;
        }
        Log.e(loader.tag, "-------thumb------" + bitmap);
        // The fallback bitmap is cached under this path too, so later displays of the path hit the
        // cache without retrying the decode.
        loader.cacheBitmap(pathName, bitmap);
        if (callback != null) {
            // Delivery passes imagePath, matching the tag BucketAdapter set on the view.
            loader.handler.post(new DeliverRunnable(this, callback, iconView, imagePath));
        }
    }
}
