/*
 * Chrome client bound to one WebActivity. On every progress update it lifts the image block and
 * shows the progress bar until progress reaches 100. It uses the page title only when the activity
 * was started without one.
 */
package x.jseven.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import x.jseven.util.StringUtils;

/**
 * Shows loading progress and uses the page title when no title was given.
 */
class WebChromeClientImpl extends WebChromeClient{
	final WebActivity activity;

	WebChromeClientImpl(WebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress){
		// This runs on each progress update, undoing the block that loadUrl set for the current
		// load.
		activity.webView.getSettings().setBlockNetworkImage(false);
		activity.progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onReceivedTitle(WebView view, String title){
		super.onReceivedTitle(view, title);
		if (StringUtils.isEmpty(activity.title)){
			// Long titles are cut: a 20-character title shows its first 15 characters followed by
			// "...".
			if (StringUtils.isNotEmpty(title) && title.length() > 15){
				activity.setTitleText(title.substring(0, 15) + "...");
			}else{
				activity.setTitleText(title);
			}
		}
	}
}
