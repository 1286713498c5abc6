/*
 * Final registration step: the user sets and repeats a password, which is submitted together with
 * the phone number and code carried from the code screen. PasswordTextWatcher, shared by both
 * fields, enables confirm once both are non-blank and copies their trimmed text into password and
 * confirmPassword. validateInput rereads them on click and applies the full rules. submitRegister
 * then sends the request, and RegisterCallback handles the result.
 */
package com.renveto.ui.login.phone;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;

public class PhoneEditNewActivity extends BaseActivity {

    EditText passwordEt;
    EditText passwordEt2;
    TextView confirmButton;
    String password;
    String confirmPassword;
    private String phone;
    private String code;
    /**
     * Created during field initialisation so the same instance can be attached to both password
     * fields.
     */
    TextWatcher watcher = new PasswordTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit_step_new);
        phone = getIntent().getStringExtra("phoneStr");
        code = getIntent().getStringExtra("codeStr");
        initViews();
    }

    private void initViews() {
        setTitleBar("返回", "设置密码");
        passwordEt = (EditText) findViewById(R.id.passwordEt);
        passwordEt2 = (EditText) findViewById(R.id.passwordEt2);
        confirmButton = (TextView) findViewById(R.id.confirmBt);
        confirmButton.setEnabled(false);
        passwordEt.addTextChangedListener(watcher);
        passwordEt2.addTextChangedListener(watcher);
        setClickListeners(new int[]{R.id.confirmBt});
    }

    private void submitRegister() {
        RequestParams params = new RequestParams();
        // The phone number serves as both the account name and the cellphone.
        params.put("member_account", phone);
        params.put("cellphone", phone);
        params.put("password", password);
        params.put("smscode", code);
        DialogUtils.showProgressDialog(this, "注册中...");
        ApiService.submitRequest(params,
                new RegisterCallback(this, context));
    }

    /**
     * Checks run in order and only the first failure is reported. For example, "  abc12 " trims to
     * 5 characters and fails the 6-16 length rule, while "abc123" passes it and must then match
     * the confirmation exactly.
     */
    private boolean validateInput() {
        boolean isPass = false;
        password = passwordEt.getText().toString().trim();
        confirmPassword = passwordEt2.getText().toString().trim();

        if (StringUtils.isEmpty(password)) {
            showToast("请输入登录密码");
        } else if (password.length() < 6 || password.length() > 16) {
            showToast("请控制密码长度在6-16位");
        } else if (StringUtils.isEmpty(confirmPassword)) {
            showToast("请输入确定密码");
        } else if (!confirmPassword.equals(password)) {
            showToast("两次密码不相同");
        } else {
            isPass = true;
        }
        return isPass;
    }

    private void showCancelDialog() {
        DialogUtils.showConfirmOnly(
                this, "确定要取消注册？",
                new NewCancelListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftTv:
                showCancelDialog();
                break;
            case R.id.confirmBt:
                if (validateInput()) {
                    submitRegister();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the cancel prompt, the same as the title's back view.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
