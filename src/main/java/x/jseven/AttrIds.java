/*
 * One constant equal to the app's R.attr.actionSheetStyle id.
 */
package x.jseven;

import com.youzi.yz.R;

/**
 * R.attr under the library's name
 */
public final class AttrIds {
	public static final int actionSheetStyle = R.attr.actionSheetStyle;
}
