/*
 * Callback that receives the list of paths produced after several images are processed.
 */
package x.jseven.util;

import java.util.ArrayList;

/**
 * 多张图片处理完成的回调（在后台线程调用）
 */
public interface ImagesCallback {
	void onImages(ArrayList<String> paths);
}
