/*
 * First registration step: the user enters a mobile number, which is checked locally and then sent
 * to the server to request an SMS code. The confirm button starts disabled, and a watcher is
 * attached to the phone field. On click, the trimmed number is stored in phone, and
 * SendCodeCallback reads it from there to open the code-entry step.
 */
package com.renveto.ui.login.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.youzi.yz.R;
import com.renveto.AppConfig;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import x.jseven.base.WebActivity;
import x.jseven.util.DialogUtils;
import x.jseven.util.PatternUtils;
import x.jseven.util.StringUtils;

public class PhoneEditActivity extends BaseActivity {

    EditText phoneEt;
    Button confirmBt;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_edit_step_old);
        initViews();
    }

    private void initViews() {
        setTitleBar("返回", "填写手机号码");
        phoneEt = (EditText) findViewById(R.id.phoneEt);
        confirmBt = (Button) findViewById(R.id.confirmBt);
        setClickListeners(new int[]{R.id.agreementTv, R.id.confirmBt});
        confirmBt.setEnabled(false);
        phoneEt.addTextChangedListener(new PhoneTextWatcher(this));
    }

    private void sendCode() {
        RequestParams params = new RequestParams();
        params.put("mobiles", phone);
        params.put("type", "1");
        // SendCodeCallback dismisses this dialog for every result code.
        DialogUtils.showProgressDialog(this, "加载中...");
        ApiService.submitRequest ( params, new SendCodeCallback(this, context));
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.agreementTv:
                WebActivity.start(this, "用户使用协议", AppConfig.pageId8Url);
                break;
            case R.id.confirmBt:
                // Stored in the field rather than a local so that SendCodeCallback can pass it to
                // the next screen.
                phone = phoneEt.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!PatternUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                } else {
                    sendCode();
                }
                break;
        }
    }
}
