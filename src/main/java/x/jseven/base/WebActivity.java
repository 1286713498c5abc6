/*
 * Activity that shows one web page. start() packs a title and URL into the intent, and onCreate
 * reads them, configures the WebView and loads the URL. loadUrl blocks network images until
 * WebChromeClientImpl sees progress, and WebViewClientImpl sends clicked links back through
 * loadUrl. Every navigation therefore repeats that step. Both clients read webView, progressBar
 * and title from this activity directly.
 */
package x.jseven.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import x.jseven.LayoutIds;
import x.jseven.ResIds;
import x.jseven.util.StringUtils;

/**
 * WebView页面           
 * @ClassName: WebActivity 
 *
 */
@SuppressLint("SetJavaScriptEnabled") public class WebActivity extends XBaseActivity{
	WebView webView;
	String title;
	private String url;
	ProgressBar progressBar;

	/**
	 * 打开WebView页面
	 * @param context
	 * @param title
	 * @param url
	 */
	public static void start(Context context,String title,String url){
		Intent intent = new Intent(context, WebActivity.class);
		// These keys must match the ones onCreate reads.
		intent.putExtra("extra_title" , title);
		intent.putExtra("extra_url" , url);
		context.startActivity(intent);
	}
	
	
	private void initWebView(){
		// With no title the bar is left blank, which lets WebChromeClientImpl fill it with the
		// page's own title.
		setTitleBar("", StringUtils.isNotEmpty(title) ? title : "");
		progressBar = (ProgressBar) findViewById(ResIds.progressBar);
		webView = (WebView) findViewById(ResIds.webView);
		webView.getSettings().setBuiltInZoomControls(false);// 触摸放大缩小
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);// 关键点
		webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webView.getSettings().setJavaScriptEnabled(true); // 设置支持js
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));
	}

	protected void loadUrl(String url){
		// Images are held back while the page loads. The first progress callback in
		// WebChromeClientImpl lifts the block.
		webView.getSettings().setBlockNetworkImage(true);
		webView.loadUrl(url);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_web);
		title = getIntent().getStringExtra("extra_title");
		url = getIntent().getStringExtra("extra_url");
		// initWebView must run first because loadUrl uses webView.
		initWebView();
		loadUrl(url);
	}

	
}
