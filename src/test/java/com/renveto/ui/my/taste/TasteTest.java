/*
 * Tests the "我的品鉴" screen. It has three pager tabs of TasteListFragment, each loading its own
 * list, and rows whose actions open goods, shop and the report form. openTastings logs in, walks
 * from MainActivity's fifth tab to TasteTabActivity and returns only once every tab has an adapter
 * and the third has items. rows and row render adapter views, offset past list headers.
 * openReport, choose, takePhoto, fill and submit drive TastingAddActivity. In name order aFailed…
 * and myTastings… run before the two report… tests, so only the last one, reportWith…, sends a
 * report.
 */
package com.renveto.ui.my.taste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.ui.my.MyFragment;
import com.renveto.ui.my.Screen;
import com.renveto.ui.pro.pro.GoodsDetailActivity;
import com.renveto.ui.pro.shop.ShopDetailActivity2;
import com.youzi.yz.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import x.jseven.view.album.BucketActivity;
import x.jseven.view.album.SelectionManager;

/** Runs in name order: the report test changes the coffee application that the others read. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TasteTest extends ShopTest {
	/** MainActivity, tab 4, "我的品鉴" (logged in). */
	static TasteTabActivity openTastings() throws Exception {
		// Logging in comes before MainActivity is built, so the tab and the lists load in a
		// logged-in session.
		logIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.selectTab(4);
		await(() -> main.getSupportFragmentManager().findFragmentByTag("5") != null);
		MyFragment my = (MyFragment) main.getSupportFragmentManager().findFragmentByTag("5");
		my.getView().findViewById(R.id.itemLayout08_my).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(TasteTabActivity.class.getName(), intent.getComponent().getClassName());
		// Built from the recorded intent, so any extras MainActivity put in reach the tab screen.
		TasteTabActivity a = Robolectric.buildActivity(TasteTabActivity.class, intent).setup().get();
		// Each tab loads its own list: wait until all three have drawn their first answer.
		await(() -> loaded(page(a, 0)) && loaded(page(a, 1)) && loaded(page(a, 2)) && !page(a, 2).tastings.isEmpty());
		return a;
	}

	static boolean loaded(TasteListFragment f) {
		// Each check guards the next, so the wait can poll before the pager has created the
		// fragment or its view.
		return f != null && f.listView != null && f.listView.getRefreshableView().getAdapter() != null;
	}

	static TasteListFragment page(TasteTabActivity a, int tab) {
		// The tag follows FragmentPagerAdapter's naming, "android:switcher:" + pager id + ":" +
		// position, so tab 0 is the first page.
		return (TasteListFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.goodspager + ":" + tab);
	}

	/** Each row as "goods|shop|status|button" (button "" when hidden). */
	static List<String> rows(TasteListFragment f) {
		List<String> rows = new ArrayList<>();
		// The loop counts tastings, not adapter items, so header and footer views never become
		// rows.
		for (int i = 0; i < f.tastings.size(); i++) {
			View row = row(f, i);
			TextView button = row.findViewById(R.id.confirmTv);
			// A hidden button adds an empty last field. "波尔多红葡萄酒|酒窖|已提交申请|" is a pending row with
			// no action.
			rows.add(text(row, R.id.nameTv) + "|" + text(row, R.id.shopNameTv) + "|" + text(row, R.id.statusTv) + "|"
					+ (button.getVisibility() == View.VISIBLE ? button.getText() : ""));
		}
		return rows;
	}

	static View row(TasteListFragment f, int i) {
		ListView lv = f.listView.getRefreshableView();
		// With headers the adapter's positions start after them. With one header, tasting 0 is
		// position 1.
		return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void aFailedNextPageIsAskedForAgainOnTheNextPullUp() throws Exception {
		TasteListFragment all = page(openTastings(), 2);
		LoginState.resetCookies(); // the next page's request is refused: 请先登录
		// The listener is built directly and called as a pull-up gesture would call it, with no
		// touch events.
		new TasteRefreshListener(all).onPullUpToRefresh(all.listView);
		await(() -> Screen.texts(all.emptyLayout).contains("请先登录"));
		// page stays 1 after the refused request, so the next pull-up asks for the same page
		// again.
		assertEquals(1, all.page);
	}

	@Test
	public void myTastingsShowEachTabWithStatusAndOpenGoodsAndShop() throws Exception {
		TasteTabActivity a = openTastings();
		// Only the approved row with no report shows "填写报告". Tab 2 lists all four applications,
		// including the refused one.
		assertEquals(List.of("波尔多红葡萄酒|酒窖|已提交申请|", "蓝山咖啡豆|咖啡馆|申请成功|填写报告"), rows(page(a, 0)));
		assertEquals(List.of("蓝山咖啡豆|咖啡馆|申请成功|填写报告", "西湖龙井|茶庄|申请成功|已填写报告"), rows(page(a, 1)));
		assertEquals(List.of("波尔多红葡萄酒|酒窖|已提交申请|", "蓝山咖啡豆|咖啡馆|申请成功|填写报告",
				"西湖龙井|茶庄|申请成功|已填写报告", "霞多丽白葡萄酒|酒窖|申请失败|"), rows(page(a, 2)));

		((View) a.tabBar.textViews[2].getParent()).performClick();
		assertEquals(2, a.pager.getCurrentItem());

		View coffee = row(page(a, 1), 0);
		coffee.performClick();
		Intent goods = shadowOf(a).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		// The row carries both ids. The row opens goods 201, and its shop name opens shop 2.
		assertEquals("201", goods.getStringExtra("id"));
		coffee.findViewById(R.id.shopNameTv).performClick();
		Intent shop = shadowOf(a).getNextStartedActivity();
		assertEquals(ShopDetailActivity2.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("id"));
		// The reported row's button shows "已填写报告" but has no click listener.
		assertFalse(row(page(a, 1), 1).findViewById(R.id.confirmTv).hasOnClickListeners());
	}

	/** The report form, opened from the approved coffee row's "填写报告". */
	static TastingAddActivity openReport(TasteTabActivity a) throws Exception {
		row(page(a, 1), 0).findViewById(R.id.confirmTv).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		// The form gets one name extra made of goods and shop, "蓝山咖啡豆 (咖啡馆)".
		assertEquals("蓝山咖啡豆 (咖啡馆)", intent.getStringExtra("name"));
		return Robolectric.buildActivity(TastingAddActivity.class, intent).setup().get();
	}

	static void writeImage(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A real 40×30 JPEG is written, not an empty file, so anything that reads the path
			// gets a valid image.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	static GridView grid(TastingAddActivity r) {
		return r.findViewById(R.id.imageGv);
	}

	/** Taps the grid's add tile and picks the chooser's item. */
	static void choose(TastingAddActivity r, int item) {
		GridView grid = grid(r);
		// The add tile is always the grid's last item. With no images yet, that is position 0.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.icon).performClick();
		// Item 0 is the camera (拍照) and item 1 the album, as takePhoto and the album test show by
		// the intents they expect.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** 拍照: the camera writes its photo into the file the form gave it. */
	static void takePhoto(TastingAddActivity r) throws Exception {
		int before = r.imagePaths.size();
		choose(r, 0);
		// The recorded intent is handed back to receiveResult, so the result matches the original
		// request.
		Intent camera = shadowOf(r).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The photo goes to r.photoFile before the result arrives, as a camera would write it. The
		// result intent carries nothing.
		writeImage(r.photoFile);
		shadowOf(r).receiveResult(camera, Activity.RESULT_OK, new Intent());
		// The new image is counted only once the list has grown past its earlier size.
		await(() -> r.imagePaths.size() > before);
	}

	static String dialogText() {
		TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
		// Null when the latest dialog has no content view, so callers can compare it with equals
		// without a check.
		return content == null ? null : content.getText().toString();
	}

	static void fill(TastingAddActivity r, String job, String like, String feedback, float rating) {
		((EditText) r.findViewById(R.id.jobTv)).setText(job);
		((EditText) r.findViewById(R.id.likeTv)).setText(like);
		((EditText) r.findViewById(R.id.feedbookEt)).setText(feedback);
		((RatingBar) r.findViewById(R.id.ratingBar)).setRating(rating);
	}

	static String submit(TastingAddActivity r) {
		r.findViewById(R.id.confirmTv).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void reportChecksRunInOrderAndSdcardIsNeeded() throws Exception {
		TasteTabActivity a = openTastings();
		TastingAddActivity r = openReport(a);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed, tapping the add tile (position 0 with no images) shows the toast
		// instead of the chooser.
		grid(r).getAdapter().getView(0, null, grid(r)).findViewById(R.id.icon).performClick();
		assertEquals("sdcard 未打开", ShadowToast.getTextOfLatestToast());

		// Each fill supplies one more field, so each submit shows the next check's message. The
		// order is images, job, job of at least 2 characters, hobby, hobby of at least 2,
		// experience, experience of at least 10, then rating.
		fill(r, "", "", "", 0);
		assertEquals("至少1张品鉴图片", submit(r));
		// Storage is mounted again so the camera path can run.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		takePhoto(r);
		assertEquals("请输入职业", submit(r));
		fill(r, "工", "", "", 0);
		assertEquals("职业名称至少2个字", submit(r));
		fill(r, "工人", "", "", 0);
		assertEquals("请输入爱好", submit(r));
		fill(r, "工人", "茶", "", 0);
		assertEquals("爱好名称至少2个字", submit(r));
		fill(r, "工人", "品茶", "", 0);
		assertEquals("请输入品鉴体验", submit(r));
		fill(r, "工人", "品茶", "好喝", 0);
		// "好喝" has 2 characters, under the 10 needed. The next text has 15, including punctuation.
		assertEquals("品鉴体验至少10个字", submit(r));
		fill(r, "工人", "品茶", "香气浓郁，酸度柔和，回味悠长。", 0);
		assertEquals("请选择评分", submit(r));
	}

	@Test
	public void reportWithCameraAndAlbumPhotosIsSentAndTheRowReadsReported() throws Exception {
		// Storage is mounted before the form opens, so the chooser is usable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TasteTabActivity a = openTastings();
		TastingAddActivity r = openReport(a);
		assertEquals("蓝山咖啡豆 (咖啡馆)", ((TextView) r.findViewById(R.id.nameTv)).getText().toString());

		takePhoto(r);
		choose(r, 1);
		Intent album = shadowOf(r).getNextStartedActivityForResult().intent;
		assertEquals(BucketActivity.class.getName(), album.getComponent().getClassName());
		// After one camera photo the album allows 3 more picks, since the grid holds at most 4
		// images (4 − 1 = 3).
		assertEquals(3, SelectionManager.maxCount);
		for (int i = 0; i < 3; i++) {
			File pic = new File(r.getCacheDir(), "album" + i + ".jpg");
			writeImage(pic);
			// Picks are recorded through SelectionManager's static state. The album's result
			// intent stays empty.
			SelectionManager.toggleSelection(pic.getAbsolutePath());
		}
		shadowOf(r).receiveResult(album, Activity.RESULT_OK, new Intent());
		await(() -> r.imagePaths.size() == 4);
		assertEquals(4, r.imagePaths.size());
		// With 4 images the grid shows exactly 4 cells. Below four it shows the images plus the
		// add tile.
		assertEquals(4, grid(r).getAdapter().getCount()); // no add tile past four

		fill(r, "工程师", "咖啡", "香气浓郁，酸度柔和，回味悠长。", 4);
		r.findViewById(R.id.confirmTv).performClick();
		// Waits for a dialog whose content is the confirmation, not just any dialog.
		await(() -> ShadowDialog.getLatestDialog() != null && "品鉴报告已提交".equals(dialogText()));
		assertEquals("品鉴报告已提交", dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
		assertTrue(r.isFinishing());

		TasteListFragment approved = page(a, 1);
		new TasteRefreshListener(approved).onPullDownToRefresh(approved.listView); // what a pull down runs
		// The coffee row is reread only after the reload, when its button text has changed.
		await(() -> rows(approved).get(0).endsWith("|已填写报告"));
		assertEquals("蓝山咖啡豆|咖啡馆|申请成功|已填写报告", rows(approved).get(0));
	}
}
