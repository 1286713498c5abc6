/*
 * One constant equal to the app's R.drawable.bg_album_photopre id.
 */
package x.jseven;

import com.youzi.yz.R;

/**
 * R.drawable under the library's name
 */
public final class DrawableIds {
	public static final int bg_album_photopre = R.drawable.bg_album_photopre;
}
