/*
 * Registration runs on one screen in two steps. First, requestCode checks the number and asks the
 * server to send an SMS code. Then register posts the number, hashed password and code. onCodeSent
 * locks the phone field and unlocks the code field. resetCountdown shows the count and queues a
 * message for RegisterCountdownHandler. Leaving by the back key or the title button always opens a
 * confirm dialog.
 */
package com.renveto.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;
import x.jseven.util.HashUtils;
import x.jseven.util.PatternUtils;
import x.jseven.util.StringUtils;

/**
 * 注册页面：手机号码、验证码和密码在同一页填写，注册成功后即为登录状态
 */
public class RegisterActivity extends BaseActivity {

    EditText phoneEdit;
    EditText codeEdit;
    TextView codeButton;
    private EditText passwordEdit;

    /**
     * Set by requestCode before the checks run, so register sends the number last read there, not
     * the field's current text.
     */
    private String phone;

    int countdown = 60; // 验证码重发倒计时
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new RegisterCountdownHandler(this);

    private void initViews() {
        setTitleBar("返回", "注册");
        phoneEdit = findView(R.id.phoneEt);
        codeEdit = findView(R.id.codeEt);
        codeButton = findView(R.id.codeBt);
        passwordEdit = findView(R.id.passwordEt);

        // codeEdit is turned on by onCodeSent, and RegisterInputWatcher is registered on the phone
        // field.
        codeEdit.setEnabled(false);
        codeButton.setEnabled(false);
        phoneEdit.addTextChangedListener(new RegisterInputWatcher(this));

        setClickListeners(R.id.codeBt, R.id.confirmBt);
    }

    // 请求短信验证码
    private void requestCode() {
        phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (!PatternUtils.isMobile(phone)) {
            showToast("请输入正确的手机号码");
        } else {
            DialogUtils.showProgressDialog(context, "获取中...");
            Map<String, String> params = new HashMap<String, String>();
            params.put("verify_type", "1");
            params.put("phone", phone);
            ApiService.verifyMessage(params, new RegisterCodeCallback(this, context));
        }
    }

    // 提交注册
    private void register() {
        String code = codeEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (StringUtils.isEmpty(password)) {
            showToast("请输入登录密码");
        } else if (password.length() < 6 || password.length() > 16) {
            showToast("请控制密码长度在6-16位");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("username", phone);
            // Same hash formula as LoginActivity, so this password later works on the login
            // screen.
            params.put("password", HashUtils.hash(HashUtils.hash(password) + "ytml!@#"));
            params.put("code", code); // 验证码由服务器核对
            DialogUtils.showProgressDialog(this, "注册中...");
            ApiService.register(params, new RegisterSuccessCallback(this, context));
        }
    }

    // 验证码已发送：锁定手机号，转到验证码输入
    void onCodeSent() {
        phoneEdit.setEnabled(false);
        codeEdit.setEnabled(true);
        codeEdit.requestFocus();
    }

    // 开始倒计时
    void resetCountdown() {
        countdown = 60;
        startCountdown();
        // Both flags are cleared so taps do nothing while the count runs, and enableResend sets
        // both back.
        codeButton.setClickable(false);
        codeButton.setEnabled(false);
    }

    // 一次倒计时
    void startCountdown() {
        // With countdown 60 the text reads "60秒后重新获取", and one message with what 1 is queued for
        // 1000 ms later. This method does not change countdown.
        codeButton.setText(countdown + "秒后重新获取");
        Message message = new Message();
        message.what = 1;
        countdownHandler.sendMessageDelayed(message, 1000);
    }

    // 倒计时结束可重新获取验证码
    void enableResend() {
        codeButton.setText("重新获取验证码");
        codeButton.setClickable(true);
        codeButton.setEnabled(true);
    }

    void saveUserInfo(JSONObject data) {
        LoginActivity.saveUserInfo(data);
    }

    private void confirmExit() {
        DialogUtils.showConfirmOnly(this, "取消注册？", new RegisterExitDialogListener(this));
    }

    @Override
    public void onClick(View v) {
        // The keyboard hides on any click, before the action runs.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.titleLeftTv:
                confirmExit();
                break;
            case R.id.codeBt:
                requestCode();
                break;
            case R.id.confirmBt:
                register();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the activity open until the dialog is answered.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
