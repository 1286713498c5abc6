/*
 * Drives the Sina and Tencent Weibo share screens as ShareRouter opens them. Canned answers go in
 * through static fields that the SDK classes read: SsoHandler.authValues,
 * AsyncWeiboRunner.responses, Tencent.answer, UserInfo.answer and Weibo.answer. The tests check
 * the prefilled text, the login toasts and the nickname in the title bar's right label. They also
 * check the toast for each post answer and that a successful post finishes the screen after 1500
 * ms of looper time.
 */
package com.renveto.share;

import static com.renveto.ui.ShareFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.share.sina.Share2SinaWeiboActivity;
import com.renveto.share.tqq.Share2TTWeiboActivity;
import com.tencent.tauth.Tencent;
import com.youzi.yz.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import x.jseven.base.XBaseActivity;

public class WeiboShareTest extends ShopTest {
	/**
	 * Key under which AsyncWeiboRunner.responses holds the answer to a post; sinaAnswers replaces
	 * it between clicks.
	 */
	static final String UPDATE = "https://api.weibo.com/2/statuses/update.json";

	@After
	public void resetStandIns() {
		// These statics outlive the test instance; left set, they would make the next test's login
		// or post succeed.
		com.sina.weibo.sdk.auth.sso.SsoHandler.authValues = null;
		com.sina.weibo.sdk.net.AsyncWeiboRunner.responses.clear();
		Tencent.answer = null;
		com.tencent.connect.UserInfo.answer = null;
		com.tencent.open.t.Weibo.answer = null;
	}

	/** Opens a channel's share screen the way ShareRouter does. */
	private static <T extends Activity> T share(int channel, Class<T> screen) {
		// A bare host activity lets ShareRouter start the screen; the recorded intent is then
		// built into a real activity.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ShareRouter.share(host, channel, "邀请好友", "注册即送优惠券", "", "http://x/invite");
		return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String rightLabel(Activity a) {
		// Shows either the bind label or the logged-in user's name, shortened.
		return ((XBaseActivity) a).titleBar.rightView.getText().toString();
	}

	@Test
	public void sinaScreenPrefillsTheTextBindsAndPostsThroughTheStandIn() {
		Share2SinaWeiboActivity sina = share(5, Share2SinaWeiboActivity.class);
		assertEquals("注册即送优惠券", text(sina, R.id.titleEt));
		// With no authValues, authorization is reported cancelled when the screen opens, and the
		// label stays on the bind text.
		assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
		assertEquals("绑定", rightLabel(sina));
		sina.findViewById(R.id.confirmBt).performClick();
		assertEquals("微博服务不可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sinaAnswers() {
		Bundle auth = new Bundle();
		auth.putString("uid", "1001");
		auth.putString("access_token", "token");
		auth.putString("expires_in", "3600");
		com.sina.weibo.sdk.auth.sso.SsoHandler.authValues = auth;
		// The users/show answer supplies the screen name shown after authorization.
		com.sina.weibo.sdk.net.AsyncWeiboRunner.responses.put("https://api.weibo.com/2/users/show.json", "{\"screen_name\":\"微博用户小优优\"}");
		Share2SinaWeiboActivity sina = share(5, Share2SinaWeiboActivity.class);
		assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
		// The 7-character name is cut to its first 5 characters plus "...".
		assertEquals("微博用户小优...", rightLabel(sina));
		com.sina.weibo.sdk.net.AsyncWeiboRunner.responses.put(UPDATE, "{\"error\":\"expired_token\"}");
		sina.findViewById(R.id.confirmBt).performClick();
		// The error body is shown in the toast word for word.
		assertEquals("{\"error\":\"expired_token\"}", ShadowToast.getTextOfLatestToast());
		com.sina.weibo.sdk.net.AsyncWeiboRunner.responses.put(UPDATE, "{\"created_at\":\"Mon Dec 14 2026\"}");
		sina.findViewById(R.id.confirmBt).performClick();
		assertEquals("微博分享成功", ShadowToast.getTextOfLatestToast());
		// Runs the delayed finish that follows a successful post.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertTrue(sina.isFinishing());
	}

	/** No starter in the app uses channel 6 (ShareFragment's rows use 1, 2, 3, 5, text; goods use 1, 2, 3). */
	@Test
	public void tencentWeiboScreenPrefillsTheTextAndLogsInThroughTheStandIn() {
		Share2TTWeiboActivity weibo = share(6, Share2TTWeiboActivity.class);
		// Unlike Sina, which prefills the text alone, the Tencent screen joins title and text
		// after a prefix.
		assertEquals("来自示例应用的分享: 邀请好友 注册即送优惠券", text(weibo, R.id.titleEt));
		// Tencent.answer is null, so login fails on opening; resetting the toasts proves the click
		// then fails again on its own.
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		weibo.findViewById(R.id.confirmBt).performClick();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tencentWeiboAnswers() throws Exception {
		// An empty object is enough for the login to succeed.
		Tencent.answer = new JSONObject();
		com.tencent.connect.UserInfo.answer = new JSONObject("{\"nickname\":\"腾讯用户小优优\"}");
		Share2TTWeiboActivity weibo = share(6, Share2TTWeiboActivity.class);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("腾讯用户小优...", rightLabel(weibo));
		// "重新登录" logs in again and keeps the session
		weibo.titleBar.rightView.performClick();
		ShadowLooper.idleMainLooper();
		withText(weibo.getWindow().getDecorView(), "重新登录").performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("腾讯用户小优...", rightLabel(weibo));
		// Each Weibo.answer body paired with the toast it must produce; only the last one succeeds
		// and leads to finishing.
		String[][] answers = {{"{\"ret\":100030}", "分享失败，需重新登录"}, {"{}", "分享失败"}, {"{\"ret\":0}", "微博分享成功"}};
		for (String[] answer : answers) {
			com.tencent.open.t.Weibo.answer = new JSONObject(answer[0]);
			weibo.findViewById(R.id.confirmBt).performClick();
			assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
		}
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertTrue(weibo.isFinishing());
	}
}
