/*
 * Tests ShareFragment, tab 2 with tag "3". Logged out, it shows a login prompt. After a login and
 * a resume it loads shareInfo, draws the invite link as a QR code and shows the invite code. Its
 * five rows send WeChat session and moments requests, start the Sina screen, call QQ through
 * Tencent.answer and open the system chooser. withText is shared with WeiboShareTest.
 */
package com.renveto.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renveto.ShopTest;
import com.renveto.share.sina.Share2SinaWeiboActivity;
import com.renveto.ui.login.LoginActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.youzi.yz.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

public class ShareFragmentTest extends ShopTest {
	private ActivityController<MainActivity> main;
	private ShareFragment share;

	/** Opens tab 2 of the main screen. */
	private void openShareTab() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.selectTab(2);
		// selectTab runs a fragment transaction on the main looper, which await idles until the
		// fragment exists.
		await(() -> main.get().getSupportFragmentManager().findFragmentByTag("3") != null);
		share = (ShareFragment) main.get().getSupportFragmentManager().findFragmentByTag("3");
	}

	/**
	 * Depth-first search for the first shown TextView whose text matches exactly. isShown also
	 * needs every ancestor visible, so hidden copies are skipped; returns null when nothing
	 * matches.
	 */
	public static View withText(View view, String text) {
		if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	@After
	public void resetStandIns() {
		// A static answer left set would make QQ succeed in the next test.
		Tencent.answer = null;
	}

	@Test
	public void shareTabAsksForLoginThenShowsTheUsersQrCodeAndInviteCode() throws Exception {
		openShareTab();
		assertTrue(withText(share.getView(), "登录后可分享专属二维码") != null);
		withText(share.getView(), "立即登录").performClick();
		// The button only starts LoginActivity; the real login is done by logIn below.
		assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

		logIn();
		// The fragment picks up the new login on resume and only then loads shareInfo.
		main.pause().resume();
		await(() -> share.shareInfo != null);
		String link = server.url() + "/page?id=invite&code=YZ0001";
		Bitmap qr = ((BitmapDrawable) share.logoImageView.getDrawable()).getBitmap();
		// getPixels gives ARGB ints for RGBLuminanceSource; ZXing binarizes and decodes them, and
		// the decoded text must equal the invite link.
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		assertEquals(link, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
		assertEquals("邀请码：YZ0001", share.codeTextView.getText().toString());
		assertTrue(withText(share.getView(), "登录后可分享专属二维码") == null);
	}

	@Test
	public void shareRowsRunTheirChannels() throws Exception {
		logIn();
		openShareTab();
		await(() -> share.shareInfo != null);
		String link = server.url() + "/page?id=invite&code=YZ0001";
		// Reads the same image the app downloads, so thumbData can be compared byte for byte.
		byte[] picture = new URL(server.url() + "/page/share.png").openStream().readAllBytes();
		// WeChat friend and moments: the thumbnail comes down from the server, then the web page goes to WeChat
		for (int row : new int[] {R.id.itemLayout01_share, R.id.itemLayout02_share}) {
			// The request from this click lands at index sent, after those already recorded.
			int sent = WXAPIFactory.sentRequests.size();
			share.getView().findViewById(row).performClick();
			await(() -> WXAPIFactory.sentRequests.size() > sent);
			SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(sent);
			boolean moments = row == R.id.itemLayout02_share;
			// Session messages take the title, while moments messages take the text as title.
			assertEquals(moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, req.scene);
			assertEquals(moments ? "注册即送优惠券" : "邀请好友", req.message.title);
			assertArrayEquals(picture, req.message.thumbData);
		}
		// Sina Weibo opens its share screen
		share.getView().findViewById(R.id.itemLayout03_share).performClick();
		Intent sina = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Share2SinaWeiboActivity.class.getName(), sina.getComponent().getClassName());
		assertEquals("来自示例应用的分享: 邀请好友", sina.getStringExtra("title"));
		assertEquals(link, sina.getStringExtra("url"));
		// QQ: the stand-in fails, or completes when told
		share.getView().findViewById(R.id.itemLayout04_share).performClick();
		// With Tencent.answer null, QQ reports failure; once it is set, the same click reports
		// success.
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		Tencent.answer = new JSONObject();
		share.getView().findViewById(R.id.itemLayout04_share).performClick();
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// More: the system chooser with the text
		share.getView().findViewById(R.id.itemLayout05_share).performClick();
		Intent chooser = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The shared text is the description, two spaces, then the link.
		assertEquals("注册即送优惠券  " + link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}
}
