/*
 * Second step of password recovery. It takes the phone, hashed code and SMS id passed by
 * FindPWActivity and collects the new password twice. It then sends the SMS id, the code and a
 * salted double hash of the password to ApiService.resetPasswordByPhone, with
 * ResetPasswordCallback showing the result. ResetPasswordWatcher enables the confirm button once
 * both fields hold non-blank text, and validateInput then enforces length and equality.
 */
package com.renveto.ui.login.edit;

import android.os.Bundle;
import android.text.TextWatcher;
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
import x.jseven.util.StringUtils;

public class FindPWConfirmActivity extends BaseActivity {

    EditText passwordEt;
    EditText confirmPasswordEt;
    TextView confirmButton;
    String password; // 密码
    String confirmPassword; // 确认密码

    private String phone; // 手机号
    private String netCodeMd5; // 验证码
    private String smsId; // 短信编号

    TextWatcher textWatcher = new ResetPasswordWatcher(this); // 文本编辑监听

    // 初始化界面
    private void initViews() {
        setTitleBar("返回", "找回登录密码");
        passwordEt = (EditText) findViewById(R.id.passwordEt);
        confirmPasswordEt = (EditText) findViewById(R.id.passwordEt2);
        confirmButton = (TextView) findViewById(R.id.confirmBt);

        confirmButton.setEnabled(false);
        confirmButton.setText("确  定");

        passwordEt.addTextChangedListener(textWatcher); // 响应文本输入
        confirmPasswordEt.addTextChangedListener(textWatcher); // 响应文本输入

        setClickListeners(new int[]{R.id.confirmBt});
    }

    // 修改密码
    private void submitReset() {
        DialogUtils.showProgressDialog(this, "修改中...");
        Map<String, String> params = new HashMap<String, String>();
        // smsId and netCodeMd5 go out exactly as they arrived in the intent; missing extras leave
        // them null.
        params.put("sms_id", smsId);
        params.put("code", netCodeMd5);
        // Same salted double hash as the change-password screen: hash the password, append the
        // fixed salt, hash again.
        params.put("password", HashUtils.hash(HashUtils.hash(password) + "<password-salt>"));
        ApiService.resetPasswordByPhone(params, new ResetPasswordCallback(this, context));
    }

    // 验证输入是否完整
    private boolean validateInput() {
        password = passwordEt.getText().toString().trim();
        confirmPassword = confirmPasswordEt.getText().toString().trim();
        if (StringUtils.isEmpty(password)) {
            showToast("请输入登录密码");
            return false;
        }
        // Checked after trimming, 6 to 16 characters inclusive; a 17-character password, for
        // example, is refused before the confirm field is looked at.
        if (password.length() < 6 || password.length() > 16) {
            showToast("请控制密码长度在6-16位");
            return false;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            showToast("请输入确定密码");
            return false;
        }
        // The comparison is exact and case-sensitive, on the trimmed values.
        if (!confirmPassword.equals(password)) {
            showToast("两次密码不相同");
            return false;
        }
        return true;
    }

    // 确认是否退出编辑
    private void confirmExit() {
        DialogUtils.showConfirmOnly(this, "取消找回密码？", new ResetExitDialogListener(this));
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.titleLeftTv:
                confirmExit();
                break;
            case R.id.confirmBt:
                if (validateInput()) {
                    submitReset();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login_find_loginpw_confirm);
        // Intent extras are captured once here and reused on every retry of the reset request.
        phone = this.getIntent().getStringExtra("phoneStr");
        netCodeMd5 = this.getIntent().getStringExtra("netCodeMd5");
        smsId = this.getIntent().getStringExtra("smsId");
        initViews();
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
