/*
 * Constants equal to the app's view ids under identical names, for code in x.jseven to reach
 * through this class; each value is the matching R.id field, so renaming an id in the resources
 * means changing it here too.
 */
package x.jseven;

import com.youzi.yz.R;

/**
 * R.id under the library's name
 */
public final class ResIds {
	/**
	 * Every field is copied as it stands, including unusual names; each name must exist in the
	 * app's R.id or this class does not compile.
	 */
	public static final int titleBar = R.id.titleBar;
	public static final int titleLeftTv = R.id.titleLeftTv;
	public static final int titleRightTv = R.id.titleRightTv;
	public static final int progressBar = R.id.progressBar;
	public static final int webView = R.id.webView;
	public static final int title = R.id.title;
	public static final int content = R.id.content;
	public static final int cancelLayout = R.id.cancelLayout;
	public static final int bt_cancel = R.id.bt_cancel;
	public static final int bt_confirm = R.id.bt_confirm;
	public static final int listView = R.id.listView;
	public static final int icon = R.id.icon;
	public static final int name = R.id.name;
	public static final int picturecount = R.id.picturecount;
	public static final int cancle = R.id.cancle;
	public static final int ok = R.id.ok;
	public static final int count = R.id.count;
	public static final int gridView = R.id.gridView;
	public static final int myImageViewPager = R.id.myImageViewPager;
	public static final int textView1 = R.id.textView1;
	public static final int textView2 = R.id.textView2;
	public static final int linearLayout = R.id.linearLayout;
}
