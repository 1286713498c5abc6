/*
 * Callback that receives the path of one processed image.
 */
package x.jseven.util;

/**
 * 单张图片处理完成的回调
 */
public interface PhotoCallback {
	void onPhoto(String path);
}
