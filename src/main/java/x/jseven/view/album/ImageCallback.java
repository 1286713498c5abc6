package x.jseven.view.album;

import android.graphics.Bitmap;
import android.widget.ImageView;

// 异步加载图片再回调
public interface ImageCallback {
    /**
     * path--传过去的参数
     */
    void onImageLoaded(ImageView view, Bitmap bmp, Object... parameters);
}
