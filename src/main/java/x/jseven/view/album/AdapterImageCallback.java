/*
 * Applies an asynchronously loaded bitmap to a list icon only when the icon's tag still equals the
 * requested file path, so a recycled row does not show another row's image.
 */
package x.jseven.view.album;

import android.graphics.Bitmap;
import android.widget.ImageView;

import x.jseven.util.LogUtils;

class AdapterImageCallback implements ImageCallback {
    final BucketAdapter adapter;

    AdapterImageCallback(BucketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bmp, Object... parameters) {
        if (view != null && bmp != null) {
            // parameters[0] must be the String file path; BucketAdapter tags each icon with the
            // same path before asking ImageLoader to load it.
            String filePath = (String) parameters[0];
            if(filePath != null && filePath.equals(view.getTag())) {
                view.setImageBitmap(bmp);
            }else{
                LogUtils.error("callback, bmp not match");
            }
        } else {
            LogUtils.error("callback, bmp null");
        }
    }
}
