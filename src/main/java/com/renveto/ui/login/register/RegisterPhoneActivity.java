/*
 * First registration step: takes a phone number, checks it, and asks the server to send a
 * verification code. The next button starts disabled, and PhoneTextWatcher is attached to the
 * field. For a valid number, requestCode shows a progress dialog; SendPhoneCallback dismisses it
 * and moves on to RegisterCodeActivity with the number.
 */
package com.renveto.ui.login.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.AppConfig;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import x.jseven.base.WebActivity;
import x.jseven.util.DialogUtils;
import x.jseven.util.PatternUtils;
import x.jseven.util.StringUtils;

/**
 * 填写手机号页面
 */
public class RegisterPhoneActivity extends BaseActivity {
    EditText phoneInput;
    Button nextButton;
    /**
     * Trimmed number from the last confirm click; SendPhoneCallback reads it to pass on.
     */
    String phone;

    private void initView() {
        setTitleBar("返回", "填写手机号码");

        ((TextView) findView(R.id.aTv)).setTextColor(getResources().getColor(
                R.color.textcolor_red));

        phoneInput = (EditText) findViewById(R.id.phoneEt);
        nextButton = (Button) findViewById(R.id.confirmBt);

        setClickListeners(new int[] { R.id.agreementTv, R.id.confirmBt });

        nextButton.setEnabled(false);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
    }

    private void requestCode() {
        DialogUtils.showProgressDialog(context, "获取中...");

        Map<String, String> params = new HashMap<String, String>();
        // verify_type "1" is sent both here and in the code step's resend request.
        params.put("verify_type", "1");
        params.put("phone", phone);
        ApiService.verifyMessage(params, new SendPhoneCallback(this, context));
    }

    /*************************** 事件处理 *************************************/
    @Override
    public void onClick(View v) {
        // Base-class click handling runs before this activity's own cases.
        super.onClick(v);

        switch (v.getId()) {
        case R.id.agreementTv:
            WebActivity.start(this, "用户使用协议", AppConfig.pageId8Url);
            break;

        case R.id.confirmBt:
            phone = phoneInput.getText().toString().trim();
            // Empty input gets its own message before the format check by PatternUtils.isMobile.
            if (StringUtils.isEmpty(phone)) {
                showToast("请输入手机号码");
            } else if (!PatternUtils.isMobile(phone)) {
                showToast("请输入正确的手机号码");
            } else {
                requestCode();
            }
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_step_phone);
        initView();
    }

}
