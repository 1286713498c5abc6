/*
 * Constants equal to the app's layout ids, one per layout, for code in x.jseven to reach through
 * this class; each field has the same name as its R.layout entry.
 */
package x.jseven;

import com.youzi.yz.R;

/**
 * R.layout under the library's name
 */
public final class LayoutIds {
	public static final int activity_web = R.layout.activity_web;
	public static final int dialog_confirm = R.layout.dialog_confirm;
	public static final int activity_album_listview = R.layout.activity_album_listview;
	public static final int activity_album_listview_item = R.layout.activity_album_listview_item;
	public static final int activity_album_gridview = R.layout.activity_album_gridview;
	public static final int activity_album_viewpager = R.layout.activity_album_viewpager;
	public static final int activity_album_viewpager2 = R.layout.activity_album_viewpager2;
}
