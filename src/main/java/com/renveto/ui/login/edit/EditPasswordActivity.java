/*
 * Screen for changing the login password. Three fields feed one PasswordChangeWatcher, which
 * enables the confirm button once all three are filled. A tap re-reads and validates the fields,
 * and valid input is hashed and sent to ApiService.changePassword, with ChangePasswordCallback
 * handling the reply. The oldPassword, newPassword and confirmPassword fields are written both by
 * the watcher and by validateInput, and confirmExit reads them to decide whether leaving needs
 * confirmation. The back key and the title back button both go through confirmExit.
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

public class EditPasswordActivity extends BaseActivity {

    EditText oldPasswordEt;
    EditText newPasswordEt;
    EditText confirmPasswordEt;
    TextView confirmButton;

    String oldPassword;
    String newPassword;
    String confirmPassword;

    /**
     * One watcher instance serves all three fields, since on each change it re-reads every field
     * instead of using the edited text.
     */
    TextWatcher textWatcher = new PasswordChangeWatcher(this);

    // 初始化界面
    private void initViews() {
        setTitleBar("返回", "修改密码");
        oldPasswordEt = (EditText) this.findViewById(R.id.oldEt);
        newPasswordEt = (EditText) this.findViewById(R.id.passwordEt);
        confirmPasswordEt = (EditText) this.findViewById(R.id.passwordEt2);
        confirmButton = (TextView) this.findViewById(R.id.confirmBt);
        // Starts disabled because all fields are empty; the watcher turns it on once each field
        // holds non-blank text.
        confirmButton.setEnabled(false);

        oldPasswordEt.addTextChangedListener(textWatcher); // 响应文本输入
        newPasswordEt.addTextChangedListener(textWatcher); // 响应文本输入
        confirmPasswordEt.addTextChangedListener(textWatcher); // 响应文本输入

        setClickListeners(new int[]{R.id.confirmBt});
    }

    // 提交新密码到服务器
    private void submitNewPassword() {
        Map<String, String> params = new HashMap<String, String>();
        // Each password is hashed, the fixed salt string is appended, and the result is hashed
        // again. The old password goes as password and the new one as password2.
        params.put("password", HashUtils.hash(HashUtils.hash(oldPassword) + "<password-salt>"));
        params.put("password2", HashUtils.hash(HashUtils.hash(newPassword) + "<password-salt>"));
        DialogUtils.showProgressDialog(this, "修改中...");
        ApiService.changePassword(params, new ChangePasswordCallback(this, context));
    }

    // 验证输入是否完整
    private boolean validateInput() {
        oldPassword = oldPasswordEt.getText().toString().trim();
        newPassword = newPasswordEt.getText().toString().trim();
        confirmPassword = confirmPasswordEt.getText().toString().trim();
        if (StringUtils.isEmpty(oldPassword)) {
            showToast("请输入当前密码");
            return false;
        }
        if (StringUtils.isEmpty(newPassword)) {
            showToast("请输入登录密码");
            return false;
        }
        // Length is counted after trimming, so 6 to 16 characters inclusive pass; for example,
        // "abcde" padded with spaces still counts as 5 and is refused.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            showToast("请控制密码长度在6-16位");
            return false;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            showToast("请输入确定密码");
            return false;
        }
        // Only the new password is length-checked; the confirm value must then equal it exactly.
        if (!confirmPassword.equals(newPassword)) {
            showToast("两次密码不相同");
            return false;
        }
        return true;
    }

    // 确认是否退出编辑
    private void confirmExit() {
        // Uses the values captured by the last watcher run or validation, not a fresh read of the
        // fields. With all three empty the screen closes without asking.
        if (StringUtils.isEmpty(oldPassword) && StringUtils.isEmpty(newPassword) && StringUtils.isEmpty(confirmPassword)) {
            this.finish();
        } else {
            DialogUtils.showConfirmOnly(this, "取消修改密码？", new CancelPasswordChangeListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftTv: // 返回按钮
                confirmExit();
                break;
            case R.id.confirmBt: // 确认按钮
                if (validateInput()) {
                    submitNewPassword();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login_edit_password);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back press is consumed and routed to confirmExit; other keys and the back
        // release go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
