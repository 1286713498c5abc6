/*
 * Hands each link the WebView would follow to WebActivity.loadUrl and returns true. The page then
 * opens in the same WebView and goes through the same image blocking as the first load.
 */
package x.jseven.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation inside the WebActivity's WebView.
 */
class WebViewClientImpl extends WebViewClient{
	final WebActivity activity;

	WebViewClientImpl(WebActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		activity.loadUrl(url);
		return true;
	}
}
