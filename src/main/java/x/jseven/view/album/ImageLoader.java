/*
 * Loads bitmaps for ImageViews on a background thread, with a soft-reference cache keyed by file
 * path. display picks the thumbnail path when present, else the full image path, answers from the
 * cache while the bitmap is still held, and otherwise blanks the view and starts a ThumbnailTask.
 * That task decodes, stores the result through cacheBitmap and posts delivery through handler.
 * decodeSampledBitmap shrinks full images by a power of two until each side is 256 pixels or less.
 */
package x.jseven.view.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageLoader {
	final public String tag = getClass().getSimpleName();
	/**
	 * Soft references let the VM reclaim bitmaps under memory pressure; a cleared entry stays in
	 * the map and counts as a miss.
	 */
	private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * Bound to the Looper of the thread that builds the loader; ThumbnailTask posts deliveries
	 * here.
	 */
	public Handler handler = new Handler();

	/**
	 * 根据限定显示效果获取采样率
	 */
	public Bitmap decodeSampledBitmap(String pathName) throws IOException {
		BufferedInputStream stream = new BufferedInputStream(
				new FileInputStream(new File(pathName)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into options; no pixels are allocated.
		options.inJustDecodeBounds = true;
		Bitmap bm = BitmapFactory.decodeStream(stream, null, options);
        // The bounds pass consumes this stream, so a second stream is opened for the real decode.
        stream.close();
        int width = options.outWidth;
		int height = options.outHeight;
		int maxSide = 256;
		int power = 0;
		// Finds the smallest power that brings both sides to 256 or less: for 3000x2000, 3000>>3
		// is 375, too big, and 3000>>4 is 187, so power is 4, inSampleSize 16, and the result is
		// about 187x125.
		while ((width >> power) > maxSide
				|| (height >> power) > maxSide) {
			power++;
		}
		stream = new BufferedInputStream(new FileInputStream(new File(
				pathName)));
		// Math.pow returns a double, but powers of two are exact, so the cast yields 1, 2, 4, 8
		// and so on.
		options.inSampleSize = (int) Math.pow(2, power);
		options.inJustDecodeBounds = false;
		bm = BitmapFactory.decodeStream(stream, null, options);
		stream.close();
		return bm;
	}

	/**
	 * 优先使用thumbnailPath，为空时使用imagePath；所用的路径同时作为缓存标识
	 */
	public void display(final ImageView iconView, final String thumbnailPath,
			final String imagePath, final ImageCallback callback) {
		// With both paths empty nothing is loaded and the view keeps whatever it showed.
		if (TextUtils.isEmpty(thumbnailPath) && TextUtils.isEmpty(imagePath)) {
			Log.e(tag, "no paths pass in");
			return;
		}

		boolean thumbnailFirst = true;

		String pathName;
		if (!TextUtils.isEmpty(thumbnailPath)) {
			pathName = thumbnailPath;
		} else if (!TextUtils.isEmpty(imagePath)) {
			pathName = imagePath;
			thumbnailFirst = false;
		} else {
			return;
		}
		// The key is pathName, the path the task decodes from.
		if (cache.containsKey(pathName)) {
			Bitmap bmp = cache.get(pathName).get();
			if (bmp != null) {
				if (callback != null) {
					// The callback gets imagePath, not the cache key, because BucketAdapter tags
					// the view with the full image path.
					callback.onImageLoaded(iconView, bmp, imagePath);
				}
				// Set here as well, so the view updates even when no callback is given.
				iconView.setImageBitmap(bmp);
				Log.d(tag, "hit cache");
				return;
			}
		}
		// Blanked first so a recycled view does not show an older image while the task runs.
		iconView.setImageBitmap(null);
		new ThumbnailTask(this, thumbnailFirst, thumbnailPath, imagePath, pathName,
				callback, iconView).start();

	}

	/**
	 * Empty keys and null bitmaps are ignored.
	 */
	public void cacheBitmap(String pathName, Bitmap bmp) {
		if (!TextUtils.isEmpty(pathName) && bmp != null) {
			cache.put(pathName, new SoftReference<Bitmap>(bmp));
		}
	}
}
