/*
 * Tests the settings screen that the main screen's fifth tab opens (selectTab(4), fragment tag
 * "5"). They cover clearing the image cache, the about page, sending feedback and the help
 * centre's nested lists. started takes the next start that Robolectric recorded on an activity,
 * checks its target class and builds the new screen from that same intent, so its extras arrive as
 * they would in the app. titles flattens the visible text of every row that rows renders. help
 * clicks the row whose text matches a title, then waits for the child HelpActivity's list adapter.
 */
package com.renveto.ui.my.set;

import static com.renveto.ui.my.order.OrderActivityTest.dialog;
import static com.renveto.ui.my.order.OrderActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renveto.ShopTest;
import com.renveto.ui.MainActivity;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import x.jseven.base.WebActivity;
import x.jseven.image.ImageLoaderUtil;

public class MySetActivityTest extends ShopTest {
	/**
	 * Fails at once if the next recorded start targets another class. Because it sets up the
	 * screen from the recorded intent, the new screen reads the same extras the caller put in.
	 */
	static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static HelpActivity help(HelpActivity a, String title) throws InterruptedException {
		// indexOf lines up with rows only while each row yields exactly one text. A missing title
		// gives -1, so get throws before anything is clicked.
		rows(a).get(titles(a).indexOf(title)).performClick();
		HelpActivity next = started(a, HelpActivity.class);
		// The answer sets the adapter, an empty one too (then the empty text shows).
		await(() -> ((ListView) next.findViewById(R.id.lv)).getAdapter() != null);
		return next;
	}

	static List<View> rows(HelpActivity a) {
		ListView lv = a.findViewById(R.id.lv);
		List<View> rows = new ArrayList<>();
		// The adapter null check runs on every pass, so a screen whose answer has not come yet
		// gives an empty list. That is what the wait in the help centre test polls on. Each row is
		// a fresh getView with no convertView, and clicking it runs that row's own listener.
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) rows.add(lv.getAdapter().getView(i, null, lv));
		return rows;
	}

	static List<String> titles(HelpActivity a) {
		List<String> titles = new ArrayList<>();
		for (View row : rows(a)) titles.addAll(texts(row));
		return titles;
	}

	@Test
	public void settingsFromTheMyTabClearTheImageCache() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.selectTab(4);
		// The fragment for tab index 4 is tagged "5" and can appear after selectTab returns, so
		// the lookup waits for it.
		await(() -> main.getSupportFragmentManager().findFragmentByTag("5") != null);
		main.getSupportFragmentManager().findFragmentByTag("5").getView().findViewById(R.id.titleRightTv).performClick();
		MySetActivity a = started(main, MySetActivity.class);
		File cached = new File(ImageLoaderUtil.imageLoader.getDiskCache().getDirectory(), "cached-image");
		// Asserting the file is new means its absence at the end can only come from the clear.
		assertTrue(cached.createNewFile());
		a.findViewById(R.id.clearLL).performClick();
		// The clear runs only after the confirmation dialog's confirm button. The toast follows
		// it.
		dialog("确定清空缓存？").findViewById(R.id.bt_confirm).performClick();
		assertEquals("成功清空缓存", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.exists());
	}

	@Test
	public void aboutShowsTheVersionOfThePackage() throws Exception {
		MySetActivity settings = Robolectric.buildActivity(MySetActivity.class).setup().get();
		settings.findViewById(R.id.aboutLL).performClick();
		AboutActivity about = started(settings, AboutActivity.class);
		assertEquals("版本 1.0 Build 1", ((TextView) about.findViewById(R.id.versionTv)).getText().toString());
	}

	@Test
	public void feedbackIsSentOnceWrittenAndThePageCloses() throws Exception {
		// The feedback is sent from a logged-in session.
		logIn();
		MySetActivity settings = Robolectric.buildActivity(MySetActivity.class).setup().get();
		settings.findViewById(R.id.fackLL).performClick();
		FeedBackActivity a = started(settings, FeedBackActivity.class);
		EditText edit = a.findViewById(R.id.feedbookEt);
		View submit = a.findViewById(R.id.confirmTv);
		// The submit view stays disabled while the text is empty or only spaces, and turns on once
		// there is text that is not blank.
		assertFalse(submit.isEnabled());
		edit.setText("   ");
		assertFalse(submit.isEnabled());
		edit.setText("希望增加夜间配送");
		assertTrue(submit.isEnabled());
		submit.performClick();
		dialog("感谢您的反馈，我们会尽快处理").findViewById(R.id.bt_confirm).performClick();
		// After the thanks dialog is confirmed, the field is emptied and the page finishes.
		assertEquals("", edit.getText().toString());
		assertTrue(a.isFinishing());
	}

	@Test
	public void helpCentreListsCategoriesAndOpensNestedListsAndArticles() throws Exception {
		HelpActivity top = Robolectric.buildActivity(HelpActivity.class).setup().get();
		await(() -> !rows(top).isEmpty());
		// The title and the three row titles are compared as one string, so a failure shows both.
		assertEquals("帮助中心 [新手指南, 联系客服, 售后服务]", ((TextView) top.findViewById(R.id.title)).getText() + " " + titles(top));

		HelpActivity guide = help(top, "新手指南");
		assertEquals("[如何下单, 如何付款]", titles(guide).toString());
		rows(guide).get(0).performClick();
		Intent web = shadowOf(guide).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// The article opens in WebActivity with title and url extras. The url points at the test
		// server's /page with the article's id, and the next step fetches it for real to check the
		// body.
		assertEquals("如何下单 " + server.url() + "/page?id=article3", web.getStringExtra("extra_title") + " " + web.getStringExtra("extra_url"));
		try (InputStream page = new URL(web.getStringExtra("extra_url")).openStream()) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("提交订单即可"));
		}

		HelpActivity empty = help(top, "售后服务");
		// An empty category still sets an adapter, which is why help's wait ends. The placeholder
		// then shows in emptyLayout.
		assertEquals("[暂无相关内容]", texts(empty.emptyLayout).toString());

		// HelpExActivity (nothing starts it) opens with its title and its four groups; opening one closes the other.
		HelpExActivity ex = Robolectric.buildActivity(HelpExActivity.class).setup().get();
		assertEquals("帮助中心 4", ((TextView) ex.findViewById(R.id.title)).getText() + " "
				+ ex.expandableListView.getExpandableListAdapter().getGroupCount());
		ex.expandableListView.expandGroup(1);
		ex.expandableListView.expandGroup(2);
		// expandedGroup holds the index of the group opened last, here 2.
		assertEquals(2, ex.expandedGroup);
		assertFalse(ex.expandableListView.isGroupExpanded(1));
	}
}
