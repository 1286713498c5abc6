/*
 * Lets the user edit and post a text, made from the intent's title, intro and URL, to Tencent
 * Weibo. onCreate takes the shared Tencent instance: with a valid session it loads the nickname,
 * otherwise it starts login. Each network call reports through its own callback class, which calls
 * back into this activity (loadUserInfo, updateLoginButton, showToast, finish). The title bar's
 * right button switches between "登录" and the nickname according to the result.
 */
package com.renveto.share.tqq;

import android.os.Bundle;
import android.widget.EditText;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;
import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.share.qq.QqShareHelper;

import x.jseven.util.StringUtils;

/**
 * 分享到腾讯微博
 */
public class Share2TTWeiboActivity extends BaseActivity{

    /**
     * Comes from QqShareHelper in onCreate, so this activity shares its session state.
     */
    private Tencent tencent;
    private UserInfo userInfo;
    private com.tencent.open.t.Weibo shareApi;

    /**
     * Intent extra names read in initViews; callers put the share content under them.
     */
    public static String KEY_TITLE = "title";
    public static String KEY_INTRO = "intro";
    public static String KEY_URL = "url";

    private String titleText, introText;
    EditText titleEditText;
    /**
     * Package-visible so ConfirmClickListener can append it to the typed text.
     */
    String shareUrl;

    /**
     * 登录
     */
    final void login(){
        tencent.login(this, "all", new AuthCallback(this));
    }

    /**
     * 注销
     */
    final void logout(){
        // Reloading afterwards refreshes the title bar; if the session now reads as invalid, it
        // falls back to "登录".
        tencent.logout(this);
        loadUserInfo();
    }

    private void initViews() {
        setTitleBar("返回", "分享到腾讯微博");
        titleBar.setRightText("登录");
        titleEditText = (EditText) findViewById(R.id.titleEt);
        findViewById(R.id.confirmBt).setOnClickListener(new ConfirmClickListener(this));

        titleText = getIntent().getStringExtra(KEY_TITLE);
        introText = getIntent().getStringExtra(KEY_INTRO);
        shareUrl = getIntent().getStringExtra(KEY_URL);
        // A missing extra shows up as the text "null" in the editor.
        titleEditText.setText(titleText + " " + introText);
    }

    final void loadUserInfo() {
        // Without a session the button is reset directly; with one, UserInfoCallback updates it
        // once the request returns.
        if (tencent != null && tencent.isSessionValid()) {
            userInfo = new UserInfo(this, tencent.getQQToken());
            userInfo.getUserInfo(new UserInfoCallback(this));
        } else {
            updateLoginButton(null);
        }
    }

    protected void share(String content) {
        // Posting needs a valid session; otherwise login starts, and the user must press confirm
        // again after logging in.
        if (tencent != null && tencent.isSessionValid()) {
            shareApi = new com.tencent.open.t.Weibo(this, tencent.getQQToken());
            shareApi.sendText(content, new ShareCallback(this));
        } else {
            startLogin();
        }
    }

    public void updateLoginButton(String nickname) {
        if (StringUtils.isNotEmpty(nickname)) {
            String name = nickname;
            // Example: "abcdefgh" (8 chars) becomes "abcdef..."; a 6-char name is shown as is.
            if (nickname.length() > 6) {
                name = nickname.substring(0, 6) + "...";
            }
            // Each call attaches a new listener, replacing the previous one on the right view.
            titleBar.setRightText(name).setOnClickListener(new ReloginClickListener(this));
        } else {
            titleBar.setRightText("登录").setOnClickListener(new LoginClickListener(this));
        }
    }

    protected void startLogin() {
        tencent.loginWithOEM(Share2TTWeiboActivity.this, "all", new LoginCallback(this),
                "10000144", "10000144", "xxxx");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_sina);
        initViews();
        tencent = QqShareHelper.tencent;
        tencent.isSessionValid();

        // With a valid session the nickname loads straight away; without one, the login screen
        // opens as soon as the activity is created.
        if (tencent != null && tencent.isSessionValid()) {
            loadUserInfo();
        } else {
            startLogin();
        }
    }

}
