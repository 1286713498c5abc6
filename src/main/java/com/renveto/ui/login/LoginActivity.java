/*
 * Two login paths end in the same LoginResultCallback. The phone form posts a username and a
 * twice-hashed password to ApiService.login. reportUser posts a third-party account id and
 * nickname to ApiService.thirdLogin. QQ login needs QqShareHelper.tencent set before the QQ button
 * is tapped. Weibo single sign-on needs onActivityResult to forward results to ssoHandler.
 */
package com.renveto.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.tauth.Tencent;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.share.qq.QqShareHelper;
import com.renveto.share.sina.SinaSessionStore;
import com.renveto.share.sina.SinaUserInfoRequest;
import com.renveto.storage.LoginState;
import com.renveto.storage.UserCredentials;
import com.renveto.ui.login.edit.FindPWActivity;
import com.renveto.ui.login.register.RegisterPhoneActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;
import x.jseven.util.HashUtils;
import x.jseven.util.StringUtils;

/**
 * 登录页面：手机号码和密码登录，或用QQ、新浪微博帐号登录。登录成功后保存登录信息并关闭。
 */
public class LoginActivity extends BaseActivity {

    EditText phoneEt;
    EditText passwordEt;
    private String phoneStr; // 注册流程传来的已注册手机号

    /**
     * Taken from QqShareHelper in onCreate; if it is null there, the QQ button throws.
     */
    Tencent tencent;
    String qqOpenId; // QQ openid
    String qqNickname; // QQ昵称
    String weiboUid; // 新浪微博uid
    String weiboNickname; // 新浪微博昵称
    /**
     * Either loaded from SinaSessionStore or set by SinaAuthListener, and loadSinaUser reads its
     * uid.
     */
    Oauth2AccessToken weiboAccessToken;
    /**
     * Created only when Weibo needs fresh authorization; until then onActivityResult forwards
     * nothing.
     */
    private com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;

    private void initViews() {
        setTitleBar("返回", "登录");
        phoneEt = findView(R.id.phoneEt);
        passwordEt = findView(R.id.passwordEt);
        setClickListeners(R.id.loginBt, R.id.registerTv, R.id.findPwTv, R.id.qqLoginTv, R.id.sinaLoginTv);
    }

    // 手机号码和密码登录
    private void login() {
        String phone = phoneEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        // The phone is checked first, so only one prompt shows per tap, and both values are
        // trimmed before the check.
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (StringUtils.isEmpty(password)) {
            showToast("请输入登录密码");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", phone);
            // The password is hashed, a fixed suffix is appended, and the result is hashed again.
            // RegisterActivity uses the same formula, so a registered password matches here.
            params.put("password", HashUtils.hash(HashUtils.hash(password) + "ytml!@#"));
            DialogUtils.showProgressDialog(this, "登录中...");
            ApiService.login(params, new LoginResultCallback(this, context));
        }
    }

    /**
     * QQ授权成功后读取QQ用户信息
     */
    void initQqConnect() {
        // Uses the token that a completed QQ login left in tencent, and QqUserInfoListener
        // receives the profile.
        new com.tencent.connect.UserInfo(this, tencent.getQQToken()).getUserInfo(new QqUserInfoListener(this));
    }

    /**
     * 用第三方帐号(QQ openid或新浪微博uid)和昵称登录
     */
    void reportUser(String uid, String nickname) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", uid);
        params.put("nickname", nickname);
        DialogUtils.showProgressDialog(this, "登录中...");
        // Shares LoginResultCallback with the phone path, so both kinds of login save the user and
        // close the screen the same way.
        ApiService.thirdLogin(params, new LoginResultCallback(this, context));
    }

    // 新浪微博：已有授权时直接读取昵称，否则先授权
    private void loginSina() {
        weiboAccessToken = SinaSessionStore.loadSession(this);
        // A stored valid token skips authorization and goes straight to the user lookup.
        if (weiboAccessToken.isSessionValid()) {
            loadSinaUser();
        } else {
            ssoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, new com.sina.weibo.sdk.auth.WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
                    "https://api.weibo.com/oauth2/default.html", "email"));
            ssoHandler.authorize(new SinaAuthListener(this));
        }
    }

    final void loadSinaUser() {
        weiboUid = weiboAccessToken.getUid();
        // Long.parseLong throws NumberFormatException if the token's uid is null or not numeric.
        new SinaUserInfoRequest(weiboAccessToken).requestUserInfo(Long.parseLong(weiboUid),
                new SinaScreenNameListener(this));
    }

    /**
     * 保存登录(或注册)返回的用户信息，tempMd5不为空即为已登录
     */
    static void saveUserInfo(JSONObject data) {
        // Only these fields are written. optString stores "" for any key missing from the reply,
        // which overwrites the old value.
        UserCredentials credentials = LoginState.getCookieData();
        credentials.setUserId(data.optString("UserId"));
        credentials.setTempMd5(data.optString("TempMd5"));
        credentials.nickname = data.optString("NickName");
        credentials.logo = data.optString("UserAvatar");
        credentials.payPoint = data.optString("PayPoints");
        credentials.userMoney = data.optString("UserMoney");
        credentials.mobile = data.optString("Mobile");
        LoginState.getInstance().saveCookieData(credentials);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.loginBt:
                login();
                break;
            case R.id.registerTv:
                openActivity(RegisterPhoneActivity.class);
                break;
            case R.id.findPwTv:
                Intent intent = new Intent(this, FindPWActivity.class);
                // The number passed in by the registration flow goes on to the password-recovery
                // screen, and it may be null.
                intent.putExtra("phoneStr", phoneStr);
                startActivity(intent);
                break;
            case R.id.qqLoginTv:
                tencent.login(this, "all", new QqAuthListener(this));
                break;
            case R.id.sinaLoginTv:
                loginSina();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null) {
            // Weibo single sign-on returns through this callback, and without forwarding, its
            // result would not reach SinaAuthListener.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        tencent = QqShareHelper.tencent;
        phoneStr = getIntent().getStringExtra("phoneStr");
        // The field is prefilled only when the registration flow supplied a number.
        if (StringUtils.isNotEmpty(phoneStr)) {
            phoneEt.setText(phoneStr);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到这里时已登录（如在注册流程打开的另一个登录页登录过）就直接关闭；注册本身不保存登录信息
        if (LoginState.isLoggedIn()) {
            finish();
        }
    }

}
