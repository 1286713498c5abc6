/*
 * Exercises WebActivity by opening it through WebActivity.start from a bare caller activity, then
 * playing the web engine's part by hand. load fetches the url the WebView was last asked for and
 * reports progress 30 to the WebChromeClient, then the page's title, then progress 100. It then
 * hands back the page's first link. The tests check the title bar, that the progress bar hides and
 * network images are unblocked once loading ends, and that links stay inside the screen.
 */
package x.jseven.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renveto.AppConfig;
import com.renveto.ShopTest;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Robolectric's WebView loads nothing: the test fetches the server's page and reports it as the engine would. */
public class WebActivityTest extends ShopTest {
	private WebActivity open(String title, String url) {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		WebActivity.start(caller, title, url);
		// The screen is built from the intent that start sent out from the caller, so whatever
		// start put into it reaches WebActivity.
		return Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
	}

	/** Loads the page the WebView was last asked for; returns its first link. */
	private static String load(WebActivity web) throws Exception {
		ShadowWebView shadow = shadowOf(web.webView);
		String url = shadow.getLastLoadedUrl();
		String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		// A value between 0 and 100, at which the bar must show.
		shadow.getWebChromeClient().onProgressChanged(web.webView, 30);
		assertEquals(View.VISIBLE, web.progressBar.getVisibility());
		Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
		assertTrue(title.find());
		shadow.getWebChromeClient().onReceivedTitle(web.webView, title.group(1));
		shadow.getWebChromeClient().onProgressChanged(web.webView, 100);
		Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
		// Relative hrefs are resolved against the page url; a page without a link gives null.
		return link.find() ? new URL(new URL(url), link.group(1)).toString() : null;
	}

	private static String title(WebActivity web) {
		return ((TextView) web.titleBar.titleView).getText().toString();
	}

	@Test
	public void agreementPageKeepsItsTitleShowsProgressAndFollowsLinksInPlace() throws Exception {
		WebActivity web = open("用户使用协议", AppConfig.pageId8Url);
		assertTrue(web.webView.getSettings().getBlockNetworkImage());
		String link = load(web);
		assertEquals("用户使用协议", title(web));
		assertEquals(View.GONE, web.progressBar.getVisibility());
		assertFalse(web.webView.getSettings().getBlockNetworkImage());
		// True means the activity handles the link itself, which it does by loading it in this
		// same WebView, as the next line checks.
		assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, link));
		assertEquals(AppConfig.pageId9Url, shadowOf(web.webView).getLastLoadedUrl());
		load(web);
		// A title passed to open stays even after a second page reports its own.
		assertEquals("用户使用协议", title(web));
	}

	@Test
	public void withoutATitleThePagesTitleShows() throws Exception {
		WebActivity web = open("", AppConfig.pageId10Url);
		load(web);
		assertEquals("试吃规则", title(web));
		web.findViewById(R.id.titleLeftTv).performClick();
		assertTrue(web.isFinishing());
	}
}
