/*
 * Drives the settings screen's update check under Robolectric. check stores the installed version
 * code, opens MySetActivity and clicks the update row, and each test then follows the toasts,
 * prompt dialogs and started activities that result. As the tests assert, version code 1 ends in
 * the up-to-date toast, 0 gives a prompt that can be put off, and -1 gives a prompt with no cancel
 * button. Waits go through await because the check and the download answer later than the click.
 * downloadShown tells the download dialog apart from the prompts by its progress_percent view.
 */
package com.renveto.update;

import static com.renveto.ui.my.order.OrderActivityTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.renveto.MyApplication;
import com.renveto.ShopTest;
import com.renveto.bean.Version;
import com.renveto.ui.my.set.MySetActivity;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The check for updates from the settings screen; the installed version is MyApplication.versionCode. */
public class UpdateTest extends ShopTest {
	static MySetActivity check(int installedVersion) {
		// The field is static, so it carries over between tests; it is set before the click
		// because the check started there compares against it.
		MyApplication.versionCode = installedVersion;
		MySetActivity a = Robolectric.buildActivity(MySetActivity.class).setup().get();
		a.findViewById(R.id.updateLL).performClick();
		return a;
	}

	static boolean downloadShown() {
		// getLatestDialog gives null before any dialog has been shown, hence the first test.
		return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.progress_percent) != null;
	}

	@Test
	public void theInstalledVersionIsTheLatest() throws Exception {
		check(1);
		// This toast appears at once on the click; the result toast comes only after await.
		assertEquals("正在检查新版本...", ShadowToast.getTextOfLatestToast());
		await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anOptionalUpdateCanWait() throws Exception {
		MySetActivity a = check(0);
		Dialog prompt = dialog("1.0 版：修复已知问题");
		assertEquals("版本更新 下次再说 马上升级", ((TextView) prompt.findViewById(R.id.title)).getText() + " "
				+ ((TextView) prompt.findViewById(R.id.bt_cancel)).getText() + " " + ((TextView) prompt.findViewById(R.id.bt_confirm)).getText());
		prompt.findViewById(R.id.bt_cancel).performClick();
		await(() -> !prompt.isShowing());
		assertFalse(prompt.isShowing());
		assertFalse(a.isFinishing());
		assertFalse(downloadShown());
	}

	@Test
	public void aForcedUpdateOffersOnlyTheUpgradeAndBackClosesTheScreen() throws Exception {
		MySetActivity a = check(-1);
		Dialog prompt = dialog("1.0 版：修复已知问题");
		assertEquals(View.GONE, prompt.findViewById(R.id.bt_cancel).getVisibility());
		assertEquals("马上升级", ((TextView) prompt.findViewById(R.id.bt_confirm)).getText().toString());
		// cancel() is what a cancelable dialog runs on the back key, so this acts as pressing
		// back.
		prompt.cancel();
		await(a::isFinishing);
		assertTrue(a.isFinishing());
	}

	@Test
	public void upgradingDownloadsTheFileAndOpensTheInstaller() throws Exception {
		MySetActivity a = check(0);
		dialog("1.0 版：修复已知问题").findViewById(R.id.bt_confirm).performClick();
		assertTrue(downloadShown());
		// peekNextStartedActivity leaves the intent queued, so getNextStartedActivity still
		// returns it on the next line.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
		// The intent's data path is the downloaded file, and its contents must equal the expected
		// package body.
		assertEquals("update package, version 1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
	}

	@Test
	public void withoutNetworkNothingDownloadsAndAFailedDownloadOffersToRetry() throws Exception {
		MySetActivity a = check(0);
		Dialog prompt = dialog("1.0 版：修复已知问题");
		ConnectivityManager network = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		// With no active network info the app sees no connection; the original object is kept in
		// connected and restored below.
		shadowOf(network).setActiveNetworkInfo(null);
		prompt.findViewById(R.id.bt_confirm).performClick();
		await(() -> !prompt.isShowing());
		assertFalse(downloadShown());

		shadowOf(network).setActiveNetworkInfo(connected);
		Version missing = new Version();
		missing.Version = "2";
		missing.VersionForce = "0";
		// The test server has no file at this url, so the download started below fails.
		missing.Url = server.url() + "/update/missing.apk";
		new UpdateManager(a, new UpdateEvent(false, 1, missing), null).startDownload();
		assertTrue(downloadShown());
		dialog("更新下载失败，是否重新下载？").findViewById(R.id.bt_confirm).performClick();
		assertTrue(downloadShown());
		// The failure prompt is looked up again because the retry against the same missing url
		// fails too.
		dialog("更新下载失败，是否重新下载？");
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
