/*
 * Screen for posting a link to Sina Weibo with editable text. It reads intro and url from the
 * launching intent, loads a saved token, and then either shows the account name or starts SSO
 * authorization. Package-level listener classes read and write its session, titleEt and url
 * fields. They call back into loadUserInfo, showScreenName, startSsoAuth and revokeAuth.
 */
package com.renveto.share.sina;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.youzi.yz.R;
import com.renveto.base.BaseActivity;

import x.jseven.util.StringUtils;

public class Share2SinaWeiboActivity extends BaseActivity {

	/**
	 * These intent extra keys are shared with SinaShare.launch.
	 */
	public static String KEY_TITLE = "title";
	public static String KEY_INTRO = "intro";
	public static String KEY_URL = "url";

	private String title;
	private String intro;
	String url;
	EditText titleEt;
	
	private com.sina.weibo.sdk.auth.WeiboAuth authInfo;
	Oauth2AccessToken session;
	private com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;
	private ShareRequest shareRequest;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_sina);
		initViews();

		// authInfo must be built before the startSsoAuth call below, which hands it to the SSO
		// handler.
		authInfo = new com.sina.weibo.sdk.auth.WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html",
				"email," + "direct_messages_read," + "direct_messages_write,"
						+ "friendships_groups_read," + "friendships_groups_write,"
						+ "statuses_to_me_read," + "follow_app_official_microblog,"
						+ "invitation_write");
		session = SinaSessionStore.loadSession(this);
		// A stored session for which isSessionValid() is true fetches the user name; otherwise SSO auth starts
		// at once.
		if(session.isSessionValid()){
			loadUserInfo();
		}else{
			startSsoAuth();
		}
	}
	
	private void initViews() {
		setTitleBar("返回", "分享到新浪微博");
		titleBar.setRightText("绑定");

		titleEt = (EditText) findViewById(R.id.titleEt);
		findViewById(R.id.confirmBt).setOnClickListener(new ShareClickListener(this));

		title = getIntent().getStringExtra(KEY_TITLE);
		intro = getIntent().getStringExtra(KEY_INTRO);
		url = getIntent().getStringExtra(KEY_URL);

		// The edit box starts with intro, and ShareClickListener posts whatever text it holds when
		// the button is pressed.
		titleEt.setText(intro);
	}
	
	final void loadUserInfo(){
		// With no valid session the title bar falls back to the bind prompt. Otherwise the name
		// arrives asynchronously through UserInfoListener, which calls showScreenName.
		if(session == null || (! session.isSessionValid())){
			showScreenName(null);
		}else{
			new SinaUserInfoRequest(session).requestUserInfo(
					Long.parseLong(session.getUid()), new UserInfoListener(this));
		}
	}
	
	public void showScreenName(String screenName){
		if(StringUtils.isNotEmpty(screenName)){
			String s = screenName;
			// Names longer than six characters are cut, so an eight-character name shows its first
			// six characters followed by "...".
			if(screenName.length() > 6){
				s = screenName.substring(0, 6) + "...";
			}
			titleBar.setRightText(s).setOnClickListener(new BindClickListener(this));
		}else{
			titleBar.setRightText("绑定").setOnClickListener(new AuthClickListener(this));
		}
	}
	
	public void postWeibo(String text){
		shareRequest = new ShareRequest(session);
		shareRequest.post(text, null, null, new ShareRequestListener(this));
	}

	/**
	 * A new handler is built on each call and kept in ssoHandler so that onActivityResult can
	 * forward to it.
	 */
	protected void startSsoAuth() {
		ssoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, authInfo);
		ssoHandler.authorize(new AuthListener(this));
	}
	
	protected void revokeAuth() {
		if(session != null && session.isSessionValid()){
			new SinaRevokeRequest(session).revoke(new RevokeListener(this));
		}
	}
}
