/*
 * Final registration step: collects a password twice and submits the username, hashed password and
 * verification code. The phone and code arrive as the "phoneStr" and "codeStr" extras.
 * PasswordTextWatcher gates the confirm button, validateInput applies the full rules on click, and
 * register sends the request whose reply RegisterResultCallback handles. Leaving asks for
 * confirmation through CancelExitListener.
 */
package com.renveto.ui.login.register;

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

/**
 * 填写密码
 */
public class RegisterPasswordActivity extends BaseActivity {
    EditText passwordInput;
    EditText confirmPasswordInput;
    private String phone;
    private String code;
    TextView confirmButton;
    /**
     * Trimmed field values, written by both PasswordTextWatcher and validateInput; register reads
     * password after validateInput has refreshed it.
     */
    String password;
    String confirmPassword;

    TextWatcher passwordWatcher = new PasswordTextWatcher(this);

    private void initView() {
        setTitleBar("返回", "设置密码");

        ((TextView) findView(R.id.cTv)).setTextColor(getResources().getColor(
                R.color.textcolor_red));

        passwordInput = (EditText) findViewById(R.id.passwordEt);
        confirmPasswordInput = (EditText) findViewById(R.id.passwordEt2);
        confirmButton = (TextView) findViewById(R.id.confirmBt);
        confirmButton.setEnabled(false);

        // One shared watcher goes on both fields, since the button state depends on both.
        passwordInput.addTextChangedListener(passwordWatcher);
        confirmPasswordInput.addTextChangedListener(passwordWatcher);

        setClickListeners(new int[] { R.id.confirmBt });
    }

    private void register() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", phone);
        // The password is hashed, then that hash with a fixed suffix appended is hashed again;
        // only the second result is sent.
        String md5Pwd = HashUtils.hash(password);
        String secPwd = HashUtils.hash(md5Pwd + "ytml!@#");
        params.put("password", secPwd);
        params.put("code", code);

        // The progress dialog is dismissed in RegisterResultCallback when the reply arrives.
        DialogUtils.showProgressDialog(this, "注册中...");
        ApiService.register(params, new RegisterResultCallback(this, context));
    }

    /**
     * 验证两次密码输入
     */
    private boolean validateInput() {
        boolean pass = false;
        password = passwordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();
        // Checks run in order and stop at the first failure, showing a single toast. For example,
        // "abc" fails the 6-16 length check before the confirm field is looked at, and a
        // 17-character password is rejected the same way.
        if (StringUtils.isEmpty(password)) {
            showToast("请输入登录密码");
        } else if (!(password.length() >= 6 && password.length() <= 16)) {
            showToast("请控制密码长度在6-16位");
        } else if (StringUtils.isEmpty(confirmPassword)) {
            showToast("请输入确定密码");
        } else if (!confirmPassword.equals(password)) {
            showToast("两次密码不相同");
        } else {
            pass = true;
        }
        return pass;
    }

    private void showCancelDialog() {
        DialogUtils.showConfirmOnly(this, "取消注册？", new CancelExitListener(
                this));
    }

    /********************** 事件处理 ***********************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.titleLeftTv:
            showCancelDialog();
            break;
        case R.id.confirmBt:
            if (validateInput()) {
                register();
            }
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_password);
        phone = getIntent().getStringExtra("phoneStr");
        code = getIntent().getStringExtra("codeStr");
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consuming back keeps the activity open until the cancel dialog is confirmed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                showCancelDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
