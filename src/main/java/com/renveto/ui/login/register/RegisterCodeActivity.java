/*
 * Second registration step: shows the number the code was sent to, runs a 60-second resend
 * countdown, and passes the entered code on to the password step. onCreate reads the phone from
 * the "phoneStr" extra, builds the views, then starts the countdown. CountdownHandler ticks it
 * down each second, and SendCodeCallback restarts it after a successful resend. Back presses and
 * the title's left button ask before leaving, through ExitOnConfirmListener.
 */
package com.renveto.ui.login.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;
import x.jseven.util.PhoneUtils;
import x.jseven.util.TextColorUtils;

/**
 * 填写验证码页面
 */
public class RegisterCodeActivity extends BaseActivity {
    String phoneNumber;
    private TextView phoneText;
    TextView codeInput;
    private TextView resendButton;
    TextView confirmButton;
    private String inputCode;

    /**
     * Seconds left before a resend is allowed; read and decremented by CountdownHandler.
     */
    int countdown = 60;
    @SuppressLint("HandlerLeak")
    Handler timerHandler = new CountdownHandler(this);

    private void initView() {
        setTitleBar("返回", "填写验证码");

        ((TextView) findView(R.id.bTv)).setTextColor(getResources().getColor(
                R.color.textcolor_red));

        phoneText = (TextView) findViewById(R.id.phoneTv);
        codeInput = (TextView) findViewById(R.id.codeEt);
        resendButton = (TextView) findViewById(R.id.codeBt);
        confirmButton = (TextView) findViewById(R.id.confirmBt);

        phoneText.setText(TextColorUtils.colorize("#f49d36",
                "已发送验证码至手机：" + PhoneUtils.formatMobile(phoneNumber)));

        resendButton.setText("重新获取");
        // Resend stays disabled until the countdown reaches zero and enableResend runs.
        resendButton.setClickable(false);
        resendButton.setEnabled(false);
        confirmButton.setEnabled(false);

        codeInput.addTextChangedListener(new CodeTextWatcher(this));

        setClickListeners(new int[] { R.id.codeBt, R.id.confirmBt });
    }

    private void requestCode() {
        Map<String, String> params = new HashMap<String, String>();
        // Same request as the phone step sends; SendCodeCallback restarts the countdown on
        // success.
        params.put("verify_type", "1");
        params.put("phone", phoneNumber);
        ApiService.verifyMessage(params, new SendCodeCallback(this, context));
    }

    private void showCancelDialog() {
        DialogUtils.showConfirmOnly(this, "取消注册？",
                new ExitOnConfirmListener(this));
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Resets to 60 and posts the first tick; the button is disabled again so no resend can be
        // requested during the countdown.
        countdown = 60;
        tick();
        resendButton.setClickable(false);
        resendButton.setEnabled(false);
    }

    /**
     * 倒计时结束可重新发送验证码
     */
    public void enableResend() {
        resendButton.setText("重新获取验证码");
        resendButton.setClickable(true);
        resendButton.setEnabled(true);
    }

    /**
     * Shows the current count and schedules the next CountdownHandler step one second later. For
     * example, at 3 it shows 3, then the handler decrements to 2 and calls tick again; once the
     * count is 0, the handler enables resend instead.
     */
    public void tick() {
        resendButton.setText(countdown + "秒后重新获取");

        Message timerMsg = new Message();
        timerMsg.what = 1;
        timerHandler.sendMessageDelayed(timerMsg, 1000);
    }

    /*************************** 事件处理 *************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.titleLeftTv:
            showCancelDialog();
            break;

        case R.id.codeBt:
            requestCode();
            break;

        case R.id.confirmBt:
            // Only emptiness is checked here; the code is not verified before moving on.
            inputCode = codeInput.getText().toString().trim();
            if (StringUtils.isEmpty(inputCode)) {
                showToast("请输入验证码");
            } else {
                Intent pwdIntent = new Intent();
                pwdIntent.setClass(this, RegisterPasswordActivity.class);
                pwdIntent.putExtra("phoneStr", phoneNumber);
                pwdIntent.putExtra("codeStr", inputCode); // 验证码随注册提交，由服务器核对
                startActivity(pwdIntent);
                finish();
            }
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_code);

        phoneNumber = getIntent().getStringExtra("phoneStr");

        initView();

        startCountdown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the activity closes only after the user confirms the dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                showCancelDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
