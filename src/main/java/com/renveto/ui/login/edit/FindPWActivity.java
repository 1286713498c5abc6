/*
 * First step of phone-based password recovery: the user enters a phone number, requests an SMS
 * code and types it, then moves on to FindPWConfirmActivity with the phone, the hashed code and
 * the SMS id. A successful code request, handled by FindPwSmsCallback, locks the phone field,
 * stores smsId and starts a 60-second resend countdown. FindPwCountdownHandler drives that
 * countdown, calling tickCountdown once per second until countdown hits 0. When the screen is
 * launched with a phoneStr extra, the phone field is prefilled and locked.
 */
package com.renveto.ui.login.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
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

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;
import x.jseven.util.HashUtils;
import x.jseven.util.PatternUtils;
import x.jseven.util.StringUtils;

public class FindPWActivity extends BaseActivity {

    EditText phoneEt;
    TextView codeEt;
    TextView sendCodeButton;
    TextView confirmButton;

    private String phone; // 手机号
    private String code; // 验证码
    String smsId; // 短信编号

    /**
     * Shared with FindPwCountdownHandler, which decrements it on each tick; startCountdown resets
     * it to 60 before every run.
     */
    int countdown = 60; // 验证码重发倒计时

    /**
     * Built without a Looper argument, so its messages are handled on the looper of the thread
     * that constructs the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new FindPwCountdownHandler(this);

    // 初始化界面
    private void initViews() {
        setTitleBar("返回", "找回登录密码");
        phoneEt = (EditText) findView(R.id.phoneTv);
        codeEt = (TextView) findView(R.id.codeEt);
        sendCodeButton = (TextView) findView(R.id.codeBt);
        confirmButton = (TextView) findView(R.id.confirmBt);

        sendCodeButton.setText("获取验证码");
        // Sending stays off until FindPwPhoneWatcher sees a non-blank phone or onCreate receives a
        // phoneStr extra.
        sendCodeButton.setClickable(false);
        sendCodeButton.setEnabled(false);

        phoneEt.addTextChangedListener(new FindPwPhoneWatcher(this)); // 手机号输入监听
        confirmButton.setEnabled(false);
        codeEt.addTextChangedListener(new FindPwCodeWatcher(this)); // 验证码输入监听

        setClickListeners(new int[]{R.id.codeBt, R.id.confirmBt});
    }

    // 请求短信验证码
    private void requestSmsCode() {
        DialogUtils.showProgressDialog(context, "获取中...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("verify_type", "4");
        params.put("phone", phone);
        ApiService.verifyMessage(params, new FindPwSmsCallback(this, context));
    }

    // 确认是否退出编辑
    private void confirmExit() {
        DialogUtils.showConfirmOnly(this, "取消找回密码？", new FindPwExitDialogListener(this));
    }

    // 验证手机号格式
    private boolean validatePhone() {
        phone = phoneEt.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入注册手机号码");
            return false;
        } else if (!PatternUtils.isMobile(phone)) {
            showToast("手机号码不正确");
            return false;
        }
        return true;
    }

    // 锁定手机号输入，转到验证码输入
    final void disablePhoneInput() {
        Resources resources = this.getResources();
        int color = resources.getColor(R.color.textcolor_gray_light);
        phoneEt.setEnabled(false);
        phoneEt.setTextColor(color);

        codeEt.setClickable(true);
        codeEt.setEnabled(true);
        codeEt.requestFocus();
        codeEt.requestFocusFromTouch();
    }

    // 启动倒计时
    public void startCountdown() {
        // Setting 60 and then ticking shows 60 first. The handler then counts down to 0 one second
        // apart and re-enables the button on the message after that, so resend returns about 61
        // seconds after the code was sent.
        countdown = 60;
        tickCountdown();
        sendCodeButton.setClickable(false);
        sendCodeButton.setEnabled(false);
    }

    // 启用重发验证码按钮
    public void enableResendButton() {
        sendCodeButton.setText("重新获取验证码");
        sendCodeButton.setClickable(true);
        sendCodeButton.setEnabled(true);
    }

    // 一次倒计时
    public void tickCountdown() {
        sendCodeButton.setText(countdown + "秒后重新获取");
        Message message = new Message();
        message.what = 1;
        // Every tick posts exactly one delayed message, so the countdown never runs two chains at
        // once unless startCountdown is called again mid-run.
        countdownHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before every click is handled, including the back button.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.titleLeftTv:
                confirmExit();
                break;
            case R.id.codeBt: // 点获取验证码/重复获取验证码
                if (validatePhone()) {
                    requestSmsCode();
                }
                break;
            case R.id.confirmBt: // 点下一步
                code = codeEt.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else { // 验证码随重设密码提交，由服务器核对
                    Intent intent = new Intent();
                    intent.setClass(this, FindPWConfirmActivity.class);
                    intent.putExtra("phoneStr", phone);
                    // Only the hash of the code leaves this screen; the plain code is not
                    // forwarded.
                    intent.putExtra("netCodeMd5", HashUtils.hash(code));
                    intent.putExtra("smsId", smsId);
                    this.startActivity(intent);
                    // Finishing takes this step off the back stack, so leaving the confirm screen
                    // does not return here.
                    this.finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login_find_loginpw_code);
        initViews();
        // Must follow initViews, which creates phoneEt and sendCodeButton. Setting a prefilled
        // phone also fires FindPwPhoneWatcher, and validatePhone later re-reads this text from the
        // field.
        phone = this.getIntent().getStringExtra("phoneStr");
        if (StringUtils.isNotEmpty(phone)) {
            phoneEt.setText(phone);
            phoneEt.setEnabled(false);
            sendCodeButton.setClickable(true);
            sendCodeButton.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back press is consumed and turned into the exit confirmation.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
