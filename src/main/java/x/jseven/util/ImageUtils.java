/*
 * Decodes images, shrinks them by a power-of-two sample size and writes them as JPEG temp files in
 * the "Photo" directory. compressFile chains decode and save, and compressImage and compressImages
 * run it on a new thread.
 */
package x.jseven.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片解码与压缩
 */
public class ImageUtils {
	/**
	 * 压缩后图片的最大边长
	 */
	static final int MAX_SIZE = 1024;
	/**
	 * 压缩的JPEG质量
	 */
	static final int QUALITY = 80;

	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * 按采样率解码，结果不小于width x height（原图更小时按原图）
	 */
	public static Bitmap decodeThumbnail(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size into outWidth and outHeight; the second decodes with
		// the computed sample size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = getSampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	static int getSampleSize(BitmapFactory.Options options, int width, int height) {
		int sampleSize = 1;
		// Doubles while halving once more still meets both targets. Example: 4000 x 3000 toward
		// 1024 x 1024 stops at 2, since 4000 / 4 = 1000 is below 1024, giving about 2000 x 1500.
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		return sampleSize;
	}

	/**
	 * 把图片存为压缩后的JPEG文件，返回新文件的路径；图片解码失败时返回null
	 */
	public static String saveCompressed(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		FileOutputStream out = null;
		try {
			// createTempFile picks a fresh name starting with img and ending in .jpg, so earlier
			// files are never overwritten.
			File file = File.createTempFile("img", ".jpg", FileUtils.getDir("Photo"));
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
			return file.getAbsolutePath();
		} catch (IOException e) {
			LogUtils.logException(e);
			return null;
		} finally {
			if (out != null) {
				try {
					// Closed in finally so the stream is released on success and failure alike; a
					// close error is only logged.
					out.close();
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	public static String compressFile(String path) {
		return saveCompressed(decodeThumbnail(path, MAX_SIZE, MAX_SIZE));
	}

	/**
	 * 后台压缩一张图片，完成后在UI线程回调压缩后的路径
	 */
	public static void compressImage(final Activity activity, final String path, final PhotoCallback callback) {
		new Thread() {
			@Override
			public void run() {
				final String result = compressFile(path);
				// The callback runs on the UI thread, and only for a non-null path.
				if (result != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onPhoto(result);
						}
					});
				}
			}
		}.start();
	}

	/**
	 * 后台依次压缩多张图片，完成后在后台线程回调压缩成功的路径
	 */
	public static void compressImages(Activity activity, final ArrayList<String> paths, final ImagesCallback callback) {
		new Thread() {
			@Override
			public void run() {
				ArrayList<String> results = new ArrayList<String>();
				// Images are handled one after another; failed ones are left out, so results can
				// be shorter than paths while keeping their order.
				for (String path : paths) {
					String result = compressFile(path);
					if (result != null) {
						results.add(result);
					}
				}
				callback.onImages(results);
			}
		}.start();
	}
}
