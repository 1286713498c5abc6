/*
 * Second registration step: shows the number the code was sent to, runs a 60-second resend
 * countdown, and collects the SMS code. The countdown loops between startCountdown, which posts a
 * message one second ahead, and CountdownHandler, which decrements countdown until zero, when
 * enableResend unlocks the button. A resend goes through ResendCodeCallback, which restarts the
 * countdown on success. The code is forwarded with the phone number to the password screen, and
 * both the back key and the title back view ask before leaving.
 */
package com.renveto.ui.login.phone;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import x.jseven.util.DialogUtils;
import x.jseven.util.PhoneUtils;
import x.jseven.util.StringUtils;
import x.jseven.util.TextColorUtils;

public class PhoneEditCodeActivity extends BaseActivity {

    private TextView phoneTv;
    TextView codeEt;
    private TextView codeBt;
    TextView confirmBt;

    String phone;
    private String code;

    /**
     * Package-visible because CountdownHandler reads and decrements it. The label shows 60 down to
     * 0, so resend unlocks after about 61 seconds.
     */
    int countdown = 60; // 倒数秒
    @SuppressLint("HandlerLeak")
    Handler countdownHandler = new CountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit_step_code);

        // The extra key must match the one SendCodeCallback uses.
        phone = getIntent().getStringExtra("phoneStr");
        initViews();
        resetCountdown();
    }

    private void initViews() {
        setTitleBar("返回", "填写验证码");
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        codeEt = (TextView) findViewById(R.id.codeEt);
        codeBt = (TextView) findViewById(R.id.codeBt);
        confirmBt = (TextView) findViewById(R.id.confirmBt);

        phoneTv.setText(TextColorUtils.colorize("#dd1630", "已发送验证码至手机：" + PhoneUtils.formatMobile(phone)));

        codeBt.setText("重新获取");
        codeBt.setClickable(false);
        codeBt.setEnabled(false);
        confirmBt.setEnabled(false);
        codeEt.addTextChangedListener(new CodeTextWatcher(this));
        setClickListeners(new int[]{R.id.codeBt, R.id.confirmBt});
    }

    private void requestCode() {
        RequestParams params = new RequestParams();
        params.put("mobiles", phone);
        params.put("type", "1");
        // ResendCodeCallback dismisses this dialog whatever the result.
        DialogUtils.showProgressDialog(this, "加载中...");
        ApiService.submitRequest (params,
                new ResendCodeCallback(this, context));
    }

    private void showCancelDialog() {
        DialogUtils.showConfirmOnly(
                this, "确定要取消注册？",
                new CodeCancelListener(this));
    }

    public void resetCountdown() {
        // Restores the full 60 seconds after a successful resend and locks the button until the
        // next zero.
        countdown = 60;
        startCountdown();
        codeBt.setClickable(false);
        codeBt.setEnabled(false);
    }

    public void enableResend() {
        codeBt.setText("重新获取验证码");
        codeBt.setClickable(true);
        codeBt.setEnabled(true);
    }

    public void startCountdown() {
        codeBt.setText(countdown + "秒后重新获取");
        Message msg = new Message();
        msg.what = 1;
        // Each call schedules exactly one tick one second ahead, and handleMessage decides whether
        // to chain another.
        countdownHandler.sendMessageDelayed(msg, 1000);
    }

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
                code = codeEt.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    break;
                }
                Intent it = new Intent();
                it.setClass(this, PhoneEditNewActivity.class);
                it.putExtra("phoneStr", phone);
                it.putExtra("codeStr", code); // 验证码随注册提交，由服务器核对
                startActivity(it);
                // This screen is closed, so the flow continues only from the password step.
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes back through the CodeCancelListener prompt; returning true consumes the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
