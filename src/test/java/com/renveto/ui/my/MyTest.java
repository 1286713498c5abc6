/*
 * Drives the app's Mine tab through Robolectric, using logIn, await and server from ShopTest. Each
 * test logs in, builds MainActivity, switches to the tab, taps views and then checks the screen,
 * dialog or toast that follows. mine, tab and opens are the shared steps: mine idles the main
 * looper before tab looks up the fragment, and opens reads the intent that a single click started.
 * profile chains these steps to reach MyEditActivity and waits for its user data, so the profile,
 * password and ID-card tests start from loaded data. picture, answerWithPicture and answerGallery
 * stand in for the camera, crop and gallery screens: they write a PNG and feed the result back to
 * the activity that asked.
 */
package com.renveto.ui.my;

import static com.renveto.ui.my.Screen.confirmDialog;
import static com.renveto.ui.my.Screen.dialog;
import static com.renveto.ui.my.Screen.next;
import static com.renveto.ui.my.Screen.tapSheetItem;
import static com.renveto.ui.my.Screen.toast;
import static com.renveto.ui.my.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.storage.LoginState;
import com.renveto.ui.MainActivity;
import com.renveto.ui.login.LoginTest;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The Mine tab, logging out, the profile, the password and the ID card photos. */
public class MyTest extends ShopTest {
	/**
	 * Builds and sets up a fresh MainActivity and selects tab index 4 through the static
	 * selectTab. It then idles the main looper so anything the selection posted has run before the
	 * tab's views are read.
	 */
	static MainActivity mine() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.selectTab(4);
		ShadowLooper.idleMainLooper();
		return main;
	}

	/** The Mine tab's own view. */
	static View tab(MainActivity main) {
		// The fragment is looked up by the tag "5". If no fragment with that tag is attached yet,
		// findFragmentByTag returns null and getView throws a NullPointerException, which is why
		// mine idles the looper first.
		return main.getSupportFragmentManager().findFragmentByTag("5").getView();
	}

	/** The screen that tapping the tab's view opens, or null. */
	static String opens(MainActivity main, int id) {
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
		// what this click started. It returns null when the click stayed on the tab.
		tab(main).findViewById(id).performClick();
		Intent next = Shadows.shadowOf(main).getNextStartedActivity();
		// Everything up to the last dot is stripped, so "com.renveto.ui.my.MyEditActivity" becomes
		// "MyEditActivity".
		return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	@Test
	public void loggedInTheTabShowsTheUserAndEveryEntryOpensItsScreen() throws Exception {
		logIn();
		MainActivity main = mine();
		View tab = tab(main);
		// The numLL row only becomes visible once the user's data has arrived from the server, so
		// the checks below wait for it before reading the name, balance and points.
		await(() -> tab.findViewById(R.id.numLL).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, tab.findViewById(R.id.loginInfoLL).getVisibility());
		assertEquals("小优", ((TextView) tab.findViewById(R.id.nameTv)).getText().toString());
		assertTrue(Screen.texts(tab.findViewById(R.id.itemLayout01_my)).contains("￥500.00"));
		assertTrue(Screen.texts(tab.findViewById(R.id.itemLayout02_my)).contains("120分"));
		assertTrue(Integer.parseInt(((TextView) tab.findViewById(R.id.numTv)).getText().toString()) > 0);
		// screens and ids are parallel arrays of 15 entries each: ids[i] must open screens[i].
		// OrderActivity and CollectTabActivity appear twice because two entries lead to each.
		String[] screens = {"MyEditActivity", "MyTotalActivity", "PointActivity", "CollectTabActivity", "AddressActivity",
				"CouponTabActivity", "MessageActivity", "CommentTabActivity", "TasteTabActivity", "PersonActivity",
				"HelpActivity", "MySetActivity", "OrderActivity", "OrderActivity", "CollectTabActivity"};
		int[] ids = {R.id.userInfoLL, R.id.itemLayout01_my, R.id.itemLayout02_my, R.id.itemLayout03_my, R.id.itemLayout04_my,
				R.id.itemLayout05_my, R.id.itemLayout06_my, R.id.itemLayout07_my, R.id.itemLayout08_my, R.id.itemLayout09_my,
				R.id.itemLayout11_my, R.id.titleRightTv, R.id.orderLL_0, R.id.clickLL_02, R.id.collectGoodsLL};
		for (int i = 0; i < ids.length; i++) assertEquals(screens[i], opens(main, ids[i]));
		// collectStoreLL opens the same collect screen as collectGoodsLL but with the extra
		// "index" set to 1. Because the default passed to getIntExtra is 0, a missing extra fails
		// the check.
		tab.findViewById(R.id.collectStoreLL).performClick();
		assertEquals(1, Shadows.shadowOf(main).getNextStartedActivity().getIntExtra("index", 0));
		// This entry switches the main screen's tab instead of starting an activity, so the static
		// currentTab is checked rather than an intent.
		tab.findViewById(R.id.itemLayout10_my).performClick();
		assertEquals(2, MainActivity.currentTab);
	}

	@Test
	public void loggingOutShowsTheLoginEntryAndGatedEntriesAskForALogin() throws Exception {
		logIn();
		MainActivity main = mine();
		View tab = tab(main);
		// exitTv opens an action sheet, and its item 0 performs the logout.
		tab.findViewById(R.id.exitTv).performClick();
		tapSheetItem(main, 0);
		assertFalse(LoginState.isLoggedIn());
		assertEquals(View.VISIBLE, tab.findViewById(R.id.loginInfoLL).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.userInfoLL).getVisibility());
		assertEquals(View.GONE, tab.findViewById(R.id.exitTv).getVisibility());
		// Once logged out, the gated entries start LoginActivity in place of their own screen,
		// while the help entry still opens HelpActivity.
		assertEquals("LoginActivity", opens(main, R.id.itemLayout04_my));
		assertEquals("LoginActivity", opens(main, R.id.clickLL_00));
		assertEquals("LoginActivity", opens(main, R.id.loginInfoLL));
		assertEquals("HelpActivity", opens(main, R.id.itemLayout11_my));
	}

	/**
	 * Opens the profile from the Mine tab through next, which builds MyEditActivity from the
	 * intent the tab started. It then waits until userInfo is filled, because the profile's fields
	 * and the later assertions read from it.
	 */
	static MyEditActivity profile() throws Exception {
		MainActivity main = mine();
		tab(main).findViewById(R.id.userInfoLL).performClick();
		MyEditActivity edit = next(main);
		await(() -> edit.userInfo != null);
		return edit;
	}

	/**
	 * Writes a 20 by 20 ARGB PNG to the file after creating its parent folders. It returns the
	 * same file so that callers can turn it straight into a Uri.
	 */
	static File picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Answers the camera or crop screen the activity started last by writing a picture where it asked. */
	static void answerWithPicture(Activity a) throws Exception {
		// Must follow a startActivityForResult by the activity. Otherwise the next
		// started-for-result entry is null and reading its intent throws.
		Intent asked = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		// Writes the picture to the path in the request's EXTRA_OUTPUT Uri, then answers RESULT_OK
		// with no data intent, the way a camera or crop screen reports that its output was
		// written.
		picture(new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		Shadows.shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
	}

	/** Answers the gallery the activity started last with a picture. */
	static void answerGallery(Activity a, String name) throws Exception {
		Intent asked = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		// The gallery's pick is written under java.io.tmpdir with the given name, and its file Uri
		// is returned as the data of the result intent.
		Uri picked = Uri.fromFile(picture(new File(System.getProperty("java.io.tmpdir"), name)));
		Shadows.shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
	}

	@Test
	public void theProfileTakesANicknameSexBirthdayAndAvatarAndSavesThem() throws Exception {
		logIn();
		MyEditActivity edit = profile();
		assertEquals("小优", edit.editLayouts[2].inputTv.getText().toString());
		edit.findViewById(R.id.editLayout02).performClick();
		Activity input = next(edit);
		// Each step types a nickname and taps save. An empty name gives "昵称不能为空", one character
		// gives "昵称必须大于2位", and "大优" passes without a toast check. The valid value must come last
		// for the assertion after the loop.
		for (String[] step : new String[][] {{"", "昵称不能为空"}, {"优", "昵称必须大于2位"}, {"大优", null}}) {
			type(input, R.id.etInput, step[0]);
			input.findViewById(R.id.titleRightTv).performClick();
			if (step[1] != null) assertEquals(step[1], toast());
		}
		assertEquals("大优", edit.editLayouts[2].inputTv.getText().toString());

		edit.findViewById(R.id.editLayout03).performClick();
		// Sheet item 0 sets the sex row to "男".
		tapSheetItem(edit, 0);
		assertEquals("男", edit.editLayouts[3].inputTv.getText().toString());
		// Saving before a birthday is chosen is refused, so the birthday check runs before any
		// request is made.
		edit.findViewById(R.id.titleRightTv).performClick();
		assertEquals("出生日期不能为空", toast());
		edit.findViewById(R.id.editLayout04).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based: (1990, 4, 20) means 20 May, which the row shows as
		// "1990-05-20".
		picker.updateDate(1990, 4, 20);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("1990-05-20", edit.editLayouts[4].inputTv.getText().toString());

		// Sheet item 1 picks the avatar from the gallery. The gallery's answer is followed by a
		// crop request, which answerWithPicture answers through its EXTRA_OUTPUT.
		edit.findViewById(R.id.userInfoLL).performClick();
		tapSheetItem(edit, 1);
		answerGallery(edit, "avatar.png");
		answerWithPicture(edit); // the crop

		// Back with unsaved edits raises "放弃编辑？" instead of closing. The test leaves that dialog
		// open and saves through the title button.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("放弃编辑？", dialog());
		edit.findViewById(R.id.titleRightTv).performClick();
		// Saving goes through the server, so the success dialog is awaited and not read at once.
		await(() -> "保存成功".equals(dialog()));
		assertEquals("保存成功", dialog());
		MyEditActivity again = profile();
		// A fresh profile reloads from the server. Choosing "男" is stored as Sex "0".
		assertEquals("大优|0|1990-05-20", again.userInfo.NickName + "|" + again.userInfo.Sex + "|" + again.userInfo.Birthday);
		// The avatar now points under the test server's "/files/" path, which shows that the
		// picture was uploaded.
		assertTrue(again.userInfo.UserAvatar.startsWith(server.url() + "/files/"));
	}

	@Test
	public void thePasswordChangesFromTheProfileAfterItsChecks() throws Exception {
		logIn();
		MyEditActivity edit = profile();
		edit.findViewById(R.id.editLayout05).performClick();
		Activity change = next(edit);
		// With every field empty, the current password is the first thing checked.
		change.findViewById(R.id.confirmBt).performClick();
		assertEquals("请输入当前密码", toast());
		type(change, R.id.oldEt, "123456");
		// assertPasswordChecks runs the new-password and repeat checks on the two fields. After
		// that the change is sent, and confirming the success dialog finishes the screen.
		LoginTest.assertPasswordChecks(change, R.id.passwordEt, R.id.passwordEt2);
		await(() -> "修改成功".equals(dialog()));
		assertEquals("修改成功", dialog());
		confirmDialog();
		assertTrue(change.isFinishing());
	}

	@Test
	public void idCardPhotosNeedBothSidesAndAreUploadedAndSaved() throws Exception {
		logIn();
		MyEditActivity edit = profile();
		edit.findViewById(R.id.editLayout06).performClick();
		MyIDActivity id = next(edit);
		// The front photo is required before anything else.
		id.findViewById(R.id.confirmTv).performClick();
		assertEquals("请上传身份证正面照片", toast());
		// While external storage is not mounted, tapping the photo tile only shows "sdcard 未打开".
		// Once it is mounted, the same tap opens the source dialog, where item 0 is the camera and
		// item 1 the gallery.
		id.findViewById(R.id.idLL01).performClick();
		assertEquals("sdcard 未打开", toast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		id.findViewById(R.id.idLL01).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		answerWithPicture(id); // the camera
		// frontPath is filled once the camera result is handled, which is awaited.
		await(() -> id.frontPath != null);
		id.findViewById(R.id.confirmTv).performClick();
		assertEquals("请上传身份证背面照片", toast());
		id.findViewById(R.id.idLL02).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		answerGallery(id, "back.png");
		await(() -> id.backPath != null);
		// Picking photos only records their paths: frontId is still null at this point.
		assertNull(id.frontId);
		id.findViewById(R.id.confirmTv).performClick();
		await(() -> "保存成功".equals(dialog()));
		assertEquals("保存成功", dialog());
		// After the save, the reloaded profile reports its ID status as "待审核".
		assertEquals("待审核", profile().userInfo.getIdStatusStr());
	}
}
