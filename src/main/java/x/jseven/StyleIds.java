/*
 * One constant equal to the app's R.style.confirmDialog id.
 */
package x.jseven;

import com.youzi.yz.R;

/**
 * R.style under the library's name
 */
public final class StyleIds {
	public static final int confirmDialog = R.style.confirmDialog;
}
