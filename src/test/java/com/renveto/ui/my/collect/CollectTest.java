/*
 * Covers the favourites tabs, the user's comments, commenting on an order line with a photo, and
 * the album picker those comments use. The public helpers are shared: openFromMine and startNext
 * reach a screen and wait until every pull-to-refresh list in it has an adapter, rows draws each
 * adapter row to read one text view, and page finds a ViewPager's fragment by its generated tag.
 * The album tests install the Media content provider with three pictures in two folders and clear
 * SelectionManager's static selection first, so picks do not carry over between tests.
 */
package com.renveto.ui.my.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renveto.ShopTest;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.ui.my.order.OrderActivity;
import com.renveto.ui.pro.pro.GoodsDetailActivity;
import com.renveto.ui.pro.shop.ShopDetailActivity2;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import x.jseven.view.album.BucketActivity;
import x.jseven.view.album.ImageGridActivity;
import x.jseven.view.album.ImageLoader;
import x.jseven.view.album.MyPreActivity;
import x.jseven.view.album.MyPreActivity2;
import x.jseven.view.album.SelectionManager;

public class CollectTest extends ShopTest {
	/** Opens the Mine tab of the app's start screen, taps an item and starts the screen it asks for. */
	public static <T extends Activity> T openFromMine(int itemId, Class<T> screen) throws InterruptedException {
		// Same steps as MyTest.mine, but the item is found through the activity's whole view tree,
		// and the started screen is checked and built by startNext.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.selectTab(4);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		main.findViewById(itemId).performClick();
		return startNext(main, screen);
	}

	public static <T extends Activity> T startNext(Activity from, Class<T> screen) throws InterruptedException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Checking the class first makes a wrong screen fail here with both names, instead of
		// later with a ClassCastException or a missing view.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// await retries until every list has its first result.
		await(() -> loaded(activity.getWindow().getDecorView()));
		return activity;
	}

	/** Whether every pull-to-refresh list under a view has had its first result. */
	public static boolean loaded(View view) {
		// A list counts as loaded once its inner ListView has an adapter. A tree with no such list
		// counts as loaded at once.
		if (view instanceof PullToRefreshListView) return ((PullToRefreshListView) view).getRefreshableView().getAdapter() != null;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (!loaded(((ViewGroup) view).getChildAt(i))) return false;
		return true;
	}

	/** The texts of one view id in each row of a list, as the adapter draws them. */
	public static List<String> rows(ListView list, int textId) {
		List<String> texts = new ArrayList<>();
		Adapter adapter = list.getAdapter();
		// A null adapter counts as zero rows and gives an empty list.
		for (int i = 0; i < (adapter == null ? 0 : adapter.getCount()); i++) {
			View row = adapter.getView(i, null, list);
			// Rows without the view, such as the pull-to-refresh header, are skipped. An index
			// into the result can therefore be one below the adapter position, which
			// myCommentsOpenShopOrGoods corrects with +1.
			if (row != null && row.findViewById(textId) != null)
				texts.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return texts;
	}

	/** Confirms the app's latest confirm dialog after checking its message. */
	public static void confirm(String message) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Throws if the latest dialog has no content view, which makes a wrong dialog fail loudly.
		assertEquals(message, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		dialog.findViewById(R.id.bt_confirm).performClick();
	}

	/** Whether a text is shown anywhere under a view. */
	public static boolean shown(View view, String text) {
		// isShown needs the view and all its ancestors to be visible. The text must match exactly.
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
		return false;
	}

	static Fragment page(android.support.v4.app.FragmentActivity tabs, int index) {
		// FragmentPagerAdapter tags each page "android:switcher:" + the pager's id + ":" + its
		// index, so index 1 is the second tab.
		return tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
	}

	@Test
	public void favouritesListOpenAndRemove() throws Exception {
		logIn();
		CollectTabActivity tabs = openFromMine(R.id.itemLayout03_my, CollectTabActivity.class);
		CollectGoodsFragment goods = (CollectGoodsFragment) page(tabs, 0);
		ListView goodsList = goods.listView.getRefreshableView();
		assertEquals(List.of("波尔多红葡萄酒", "蓝山咖啡豆"), rows(goodsList, R.id.nameTv));
		assertEquals(List.of("￥198.00", "￥88.00"), rows(goodsList, R.id.contentTv));

		// Positions count the list's header row, so position 2 is the second goods, 201.
		goodsList.performItemClick(null, 2, 0);
		Intent detail = shadowOf(tabs).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("201", detail.getStringExtra("id"));

		// The long-click listener is called directly. Position 1 is the first goods, which is
		// removed after the confirm.
		goodsList.getOnItemLongClickListener().onItemLongClick(goodsList, null, 1, 0);
		confirm("取消收藏?");
		await(() -> goods.goods.size() == 1);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		// The reload answers with new items: wait until the one left has been replaced by the server's.
		Object kept = goods.goods.get(0);
		goods.loadGoods(1, false);
		await(() -> goods.goods.isEmpty() || goods.goods.get(0) != kept);
		assertEquals(List.of("蓝山咖啡豆"), rows(goodsList, R.id.nameTv));

		((View) tabs.tabBar.textViews[1].getParent()).performClick();
		assertEquals(1, tabs.viewPager.getCurrentItem());
		CollectStoreFragment stores = (CollectStoreFragment) page(tabs, 1);
		ListView storeList = stores.listView.getRefreshableView();
		assertEquals(List.of("茶庄"), rows(storeList, R.id.nameTv));
		storeList.performItemClick(null, 1, 0);
		Intent shop = shadowOf(tabs).getNextStartedActivity();
		assertEquals(ShopDetailActivity2.class.getName(), shop.getComponent().getClassName());
		storeList.getOnItemLongClickListener().onItemLongClick(storeList, null, 1, 0);
		confirm("取消收藏?");
		await(() -> stores.stores.isEmpty());
		stores.loadStores(1, false);
		// The only store has been removed, so the reload shows the empty text.
		await(() -> shown(stores.emptyLayout, "您还没有收藏记录"));
		assertTrue(shown(stores.emptyLayout, "您还没有收藏记录"));
	}

	@Test
	public void favouritesPagingEndAndRefusal() throws Exception {
		// Logged out, the server refuses and its message is the empty text.
		CollectTabActivity tabs = Robolectric.buildActivity(CollectTabActivity.class).setup().get();
		CollectGoodsFragment goods = (CollectGoodsFragment) page(tabs, 0);
		await(() -> shown(goods.emptyLayout, "请先登录"));
		assertTrue(shown(goods.emptyLayout, "请先登录"));

		logIn();
		goods.loadGoods(1, false);
		await(() -> goods.goods.size() == 2);
		// The toast history is cleared so the await below sees only the pull-up's toast.
		ShadowToast.reset();
		// The listener is built directly on the fragment. Both goods came on page 1, so the next
		// page is empty: the toast says so and the list keeps its 2 items.
		new CollectGoodsRefreshListener(goods).onPullUpToRefresh(goods.listView);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(2, goods.goods.size());
	}

	@Test
	public void aFailedNextPageIsAskedForAgainOnTheNextPullUp() throws Exception {
		logIn();
		CollectTabActivity tabs = Robolectric.buildActivity(CollectTabActivity.class).setup().get();
		CommentTabActivity mine = Robolectric.buildActivity(CommentTabActivity.class).setup().get();
		await(() -> loaded(tabs.getWindow().getDecorView()) && loaded(mine.getWindow().getDecorView()));
		CollectGoodsFragment goods = (CollectGoodsFragment) page(tabs, 0);
		CollectStoreFragment stores = (CollectStoreFragment) page(tabs, 1);
		CommentListFragment comments = (CommentListFragment) page(mine, 0);
		LoginState.resetCookies(); // the next pages' requests are refused: 请先登录
		new CollectGoodsRefreshListener(goods).onPullUpToRefresh(goods.listView);
		new CollectStoreRefreshListener(stores).onPullUpToRefresh(stores.listView);
		new CommentRefreshListener(comments).onPullUpToRefresh(comments.listView);
		await(() -> shown(goods.emptyLayout, "请先登录") && shown(stores.emptyLayout, "请先登录") && shown(comments.emptyLayout, "请先登录"));
		// Each fragment's page counter stays at 1 after its failed request, so the next pull-up
		// asks for page 2 again.
		assertEquals("1 1 1", goods.page + " " + stores.page + " " + comments.page);
	}

	@Test
	public void myCommentsOpenShopOrGoods() throws Exception {
		logIn();
		CommentTabActivity tabs = openFromMine(R.id.itemLayout07_my, CommentTabActivity.class);
		CommentListFragment list = (CommentListFragment) page(tabs, 0);
		ListView lv = list.listView.getRefreshableView();
		List<String> texts = rows(lv, R.id.commentTv);
		assertTrue(texts.contains("茶香浓郁，回甘明显"));
		// Only the logged-in user's comments are listed.
		assertFalse(texts.contains("豆子很新鲜"));
		// The index in rows is turned into an adapter position by adding 1 for the header, and 1
		// is subtracted again to read the shop name from rows.
		int mine = texts.indexOf("茶香浓郁，回甘明显") + 1;
		assertEquals("茶庄", rows(lv, R.id.shopNameTv).get(mine - 1));
		View row = lv.getAdapter().getView(mine, null, lv);
		// The shop part of a row opens the shop. A tap anywhere else on the row opens the goods,
		// 301.
		row.findViewById(R.id.shopLL).performClick();
		Intent shop = shadowOf(tabs).getNextStartedActivity();
		assertEquals(ShopDetailActivity2.class.getName(), shop.getComponent().getClassName());
		row.performClick();
		Intent goods = shadowOf(tabs).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("301", goods.getStringExtra("id"));
	}

	@Test
	public void commentWithPhotoFromOrderLine() throws Exception {
		logIn();
		OrderActivity orders = openFromMine(R.id.clickLL_03, OrderActivity.class);
		ListView lv = ((PullToRefreshListView) orders.findViewById(R.id.ptrLv)).getRefreshableView();
		ListView lines = lv.getAdapter().getView(1, null, lv).findViewById(R.id.listview);
		lines.getAdapter().getView(0, null, lines).findViewById(R.id.commentTv).performClick();
		CommentAddActivity add = startNext(orders, CommentAddActivity.class);

		// The checks: a blank text keeps the button off; then length, then rating.
		add.feedbackEt.setText("   ");
		assertFalse(add.confirmTv.isEnabled());
		add.feedbackEt.setText("好喝");
		add.confirmTv.performClick();
		assertEquals("评论内容至少5个字", ShadowToast.getTextOfLatestToast());
		add.feedbackEt.setText("口感醇厚，值得回购");
		add.confirmTv.performClick();
		assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());

		// The source dialog only opens with storage mounted. With no photos yet, tile 0 is the add
		// tile, and item 0 is the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GridView grid = add.findViewById(R.id.imageGv);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.icon).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent camera = shadowOf(add).getNextStartedActivity();
		// The camera is answered by writing a JPEG to add.photoFile, the file the screen created
		// for it.
		picture(add.photoFile);
		shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
		await(() -> add.imagePaths.size() == 1);

		((RatingBar) add.findViewById(R.id.ratingBar)).setRating(4);
		add.confirmTv.performClick();
		// Submitting goes through the server, so the test waits for a dialog that has a content
		// view before checking its message.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content) != null);
		confirm("评论成功");
		assertTrue(add.isFinishing());

		CommentTabActivity mine = openFromMine(R.id.itemLayout07_my, CommentTabActivity.class);
		CommentListFragment list = (CommentListFragment) page(mine, 0);
		// The new comment comes first, with rank "4" and one picture.
		assertEquals("口感醇厚，值得回购", list.comments.get(0).Content);
		assertEquals("4", list.comments.get(0).CommentRank);
		assertEquals(1, list.comments.get(0).ReportPics.size());
		// On the goods' comment list too, and the order line no longer waits for a comment.
		com.renveto.ui.pro.pro.Pro4CommentActivity onGoods = Robolectric.buildActivity(com.renveto.ui.pro.pro.Pro4CommentActivity.class,
				new Intent().putExtra("goods_id", "101")).setup().get();
		await(() -> loaded(onGoods.getWindow().getDecorView()));
		ListView goodsComments = ((PullToRefreshListView) onGoods.findViewById(R.id.ptrLv)).getRefreshableView();
		assertEquals("口感醇厚，值得回购", rows(goodsComments, R.id.contentTv).get(0));
		OrderActivity again = openFromMine(R.id.clickLL_03, OrderActivity.class);
		// The commented order line no longer appears, so the order list shows its empty text.
		assertTrue(shown(again.findViewById(R.id.emptyLayout), "暂无订单记录"));
	}

	/** Pictures in the device's MediaStore: {id, bucket id, path, bucket name}. */
	public static class Media extends ContentProvider {
		/**
		 * Static so that the provider instance Robolectric creates and the test share the same
		 * rows: {id, bucket id, path, bucket name}.
		 */
		static final List<String[]> images = new ArrayList<>();
		/**
		 * Every cursor handed out is kept so that a test can check each one was closed.
		 */
		static final List<Cursor> cursors = new ArrayList<>();

		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			// Queries on thumbnail paths get an empty cursor with the asked columns.
			if (!uri.getPath().contains("thumbnails"))
				for (String[] image : images) {
					Object[] row = new Object[columns.length];
					// Each asked column is filled by its name, and any other column is null.
					for (int i = 0; i < columns.length; i++)
						row[i] = columns[i].equals("_id") ? image[0] : columns[i].equals("bucket_id") ? image[1]
								: columns[i].equals("_data") ? image[2] : columns[i].equals("bucket_display_name") ? image[3] : null;
					cursor.addRow(row);
				}
			cursors.add(cursor);
			return cursor;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Writes a 40 by 30 JPEG at quality 90 and returns its path, the form that Media's _data
	 * column takes.
	 */
	static String picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	static CommentAddActivity commentScreenWithAlbum() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		Media.images.clear();
		// Two pictures share bucket b1, "DCIM", and one is in b2, "Pictures". The files exist so
		// that decoding them works.
		Media.images.add(new String[] {"1", "b1", picture(new File(dir, "DCIM/a.jpg")), "DCIM"});
		Media.images.add(new String[] {"2", "b1", picture(new File(dir, "DCIM/b.jpg")), "DCIM"});
		Media.images.add(new String[] {"3", "b2", picture(new File(dir, "Pictures/c.jpg")), "Pictures"});
		// "media" is the MediaStore authority, so the album's MediaStore queries reach Media.
		Robolectric.setupContentProvider(Media.class, "media");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		SelectionManager.selectedPaths.clear();
		return Robolectric.buildActivity(CommentAddActivity.class, new Intent()
				.putExtra("order_goods_id", "1").putExtra("goods_id", "101").putExtra("store_id", "1")).setup().get();
	}

	/** Taps the add tile, picks the album and opens the DCIM folder. */
	static ImageGridActivity openDcim(CommentAddActivity add) throws Exception {
		GridView grid = add.findViewById(R.id.imageGv);
		// The add tile follows the existing pictures, so its index is imagePaths.size().
		grid.getAdapter().getView(add.imagePaths.size(), null, grid).findViewById(R.id.icon).performClick();
		assertEquals("从相册中选择", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		BucketActivity buckets = startNext(add, BucketActivity.class);
		ListView folders = buckets.findViewById(R.id.listView);
		List<String> names = rows(folders, R.id.name);
		// The folders are compared as a set, because the test does not rely on their order.
		assertEquals(Set.of("DCIM", "Pictures"), Set.copyOf(names));
		assertEquals("2", rows(folders, R.id.picturecount).get(names.indexOf("DCIM")));
		folders.performItemClick(null, names.indexOf("DCIM"), 0);
		return startNext(buckets, ImageGridActivity.class);
	}

	@Test
	public void commentPhotosFromAlbumViewAndDelete() throws Exception {
		CommentAddActivity add = commentScreenWithAlbum();
		ImageGridActivity images = openDcim(add);
		GridView cells = images.findViewById(R.id.gridView);
		// Each cell tap selects one picture, and the count shows 2 after two taps.
		cells.getAdapter().getView(0, null, cells).performClick();
		cells.getAdapter().getView(1, null, cells).performClick();
		assertEquals("2", ((TextView) images.findViewById(R.id.count)).getText().toString());
		images.titleBar.rightView.performClick();
		MyPreActivity preview = startNext(images, MyPreActivity.class);
		// OK on the preview finishes the whole chain: BucketActivity, reached through its static
		// instance, ends with RESULT_OK.
		preview.findViewById(R.id.ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(BucketActivity.instance).getResultCode());
		assertTrue(BucketActivity.instance.isFinishing());

		// The activities in this chain were built by hand, so the picker's result is delivered to
		// the comment screen here. The screen then reads the picked paths from the selection.
		shadowOf(add).receiveResult(new Intent(add, BucketActivity.class), Activity.RESULT_OK, null);
		await(() -> add.imagePaths.size() == 2);
		GridView grid = add.findViewById(R.id.imageGv);
		// 2 pictures plus the add tile make 3 tiles.
		assertEquals(3, grid.getAdapter().getCount());

		// Tapping picture 1 opens the viewer with all the paths and position 1.
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.icon).performClick();
		Intent viewer = shadowOf(add).getNextStartedActivity();
		assertEquals(MyPreActivity2.class.getName(), viewer.getComponent().getClassName());
		assertEquals(add.imagePaths, viewer.getStringArrayListExtra("urls"));
		assertEquals(1, viewer.getIntExtra("position", -1));

		String kept = add.imagePaths.get(1);
		// Deleting picture 0 asks first. Only the second path remains.
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.delIv).performClick();
		confirm("删除图片？");
		assertEquals(List.of(kept), add.imagePaths);
	}

	/** How many of this process's open files are this one (Linux lists them under /proc/self/fd). */
	static long openCount(String path) throws IOException {
		// The canonical path lets it match the resolved targets of the fd links. A link that
		// cannot be read counts as no match.
		String file = new File(path).getCanonicalPath();
		try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
			return fds.filter(fd -> {
				try {
					return Files.readSymbolicLink(fd).toString().equals(file);
				} catch (IOException e) {
					return false;
				}
			}).count();
		}
	}

	@Test
	public void albumFoldersCloseWhatTheyReadAndPreviewTheChosenPhotos() throws Exception {
		CommentAddActivity add = commentScreenWithAlbum();
		ImageGridActivity images = openDcim(add);
		// Every cursor the album opened is closed by the time the grid shows.
		assertFalse(Media.cursors.isEmpty());
		for (Cursor cursor : Media.cursors) assertTrue(cursor.isClosed());
		String photo = picture(new File(add.getCacheDir(), "DCIM/d.jpg"));
		// Three decodes of the same file. A stream left open by any of them would show up in the
		// count.
		for (int i = 0; i < 3; i++) new ImageLoader().decodeSampledBitmap(photo);
		assertEquals(0, openCount(photo));

		BucketActivity buckets = BucketActivity.instance;
		// OK with nothing selected only shows "未选择图片". With one picture picked and the grid
		// closed, the same button opens the preview.
		buckets.titleBar.rightView.performClick();
		assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());
		GridView cells = images.findViewById(R.id.gridView);
		cells.getAdapter().getView(0, null, cells).performClick();
		images.finish();
		buckets.titleBar.rightView.performClick();
		startNext(buckets, MyPreActivity.class);
	}

	@Test
	public void albumStopsAtTheLimit() throws Exception {
		CommentAddActivity add = commentScreenWithAlbum();
		// With three paths already on the form the album allows one more. The second tap is
		// refused with the toast, and the selection stays at 1.
		add.imagePaths.addAll(List.of("/x/1.jpg", "/x/2.jpg", "/x/3.jpg"));
		ImageGridActivity images = openDcim(add);
		GridView cells = images.findViewById(R.id.gridView);
		cells.getAdapter().getView(0, null, cells).performClick();
		cells.getAdapter().getView(1, null, cells).performClick();
		assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
		assertEquals(1, SelectionManager.getSelectedCount());
		// Cancel ends the album chain with RESULT_CANCELED.
		images.findViewById(R.id.cancle).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(BucketActivity.instance).getResultCode());
	}
}
