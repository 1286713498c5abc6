/*
 * Starts the system camera, gallery picker and crop screens through startActivityForResult, and
 * compresses the images they produce. Camera and crop write into a fresh file named by a
 * timestamp, which the caller must keep until onActivityResult. The gallery result arrives only as
 * the data Uri of the result Intent. A picked Uri is decoded at a reduced sample size on a worker
 * thread and saved through ImageUtils, and the saved path is handed back on the UI thread.
 */
package x.jseven.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、相册选图、裁剪与压缩
 */
public class PhotoUtils {
	/**
	 * 裁剪输出的边长
	 */
	static final int CROP_SIZE = 300;

	/**
	 * 打开相机，照片写入返回的文件
	 */
	public static File takePhoto(Activity activity, int requestCode) {
		File file = newPhotoFile();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full-size image to this file URI instead of
		// returning a small bitmap in the result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, requestCode);
		return file;
	}

	/**
	 * 打开相册，选中的图片在结果Intent的data里，所以没有文件返回（null）
	 */
	public static File pickPhoto(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
		return null;
	}

	/**
	 * 正方形裁剪，结果写入返回的文件
	 */
	public static File cropPhoto(Activity activity, Uri uri, int requestCode) {
		File file = newPhotoFile();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", CROP_SIZE);
		intent.putExtra("outputY", CROP_SIZE);
		// With return-data false the cropped bitmap is not put in the result extras, and the
		// output goes to the EXTRA_OUTPUT file set below.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, requestCode);
		return file;
	}

	public static void compressPhoto(Activity activity, String path, PhotoCallback callback) {
		ImageUtils.compressImage(activity, path, callback);
	}

	/**
	 * 压缩相册返回的图片，完成后在UI线程回调压缩后的路径
	 */
	public static void compressPhoto(final Activity activity, final Uri uri, final PhotoCallback callback) {
		new Thread() {
			@Override
			public void run() {
				final String result = ImageUtils.saveCompressed(decodeUri(activity, uri));
				// A null result skips the callback entirely, so the caller gets no notice when a
				// decode or save fails.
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

	static Bitmap decodeUri(Activity activity, Uri uri) {
		InputStream in = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image dimensions into options, so no pixel memory is
			// allocated.
			options.inJustDecodeBounds = true;
			in = activity.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			// The first stream has been read through, so a second one is opened further down for
			// the real decode.
			in.close();
			// The sample size is derived from the bounds just read, with ImageUtils.MAX_SIZE as
			// the limit for both edges.
			options.inSampleSize = ImageUtils.getSampleSize(options, ImageUtils.MAX_SIZE, ImageUtils.MAX_SIZE);
			options.inJustDecodeBounds = false;
			in = activity.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			LogUtils.logException(e);
			// On IOException the null result flows on into ImageUtils.saveCompressed in
			// compressPhoto.
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					LogUtils.logException(e);
				}
			}
		}
	}

	static File newPhotoFile() {
		// The name is the current time in milliseconds, with "Photo" passed to FileUtils.getFile.
		return FileUtils.getFile("Photo", System.currentTimeMillis() + ".jpg");
	}
}
