/*
 * Lets the user create a new address or change the one passed in the "address" extra, keeping the
 * form's state in the address field. The region comes from AddressInitializer's picker through
 * AreaPickerCallback, which writes the three ids into address. validateInput copies the text
 * fields into address and checks them, and only then does submit send everything to
 * ApiService.modifyAddress. SaveAddressCallback shows the server's reply and, on success, finishes
 * with RESULT_OK. The back key and the title's left button both go through confirmExit.
 */
package com.renveto.ui.my.address;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;
import com.renveto.bean.Address;
import com.renveto.ui.my.address.region.AddressInitializer;

import java.util.HashMap;
import java.util.Map;

import x.jseven.util.DialogUtils;
import x.jseven.util.PatternUtils;
import x.jseven.util.StringUtils;

public class AddressEditActivity extends BaseActivity {

    private EditText nameInput;
    private EditText phoneInput;
    TextView areaView;
    private EditText addressInput;
    private CheckBox defaultCheck;
    /**
     * When true, leaving asks for confirmation first. When false, confirmExit finishes at once.
     */
    boolean confirmPending;
    /**
     * 是否为编辑已有地址
     */
    boolean isEditing;
    /**
     * Holds either the deserialized extra or a new Address. Validation and the area picker change
     * it in place, and submit reads from nothing else.
     */
    Address address;

    private void initViews() {
        setTitleBar("返回", isEditing ? "编辑收货地址" : "新增收货地址");
        titleBar.setRightText("保存").setOnClickListener(this);
        nameInput = (EditText) findView(R.id.nameEt);
        phoneInput = (EditText) findView(R.id.phoneEt);
        areaView = (TextView) findView(R.id.areaTv);
        addressInput = (EditText) findView(R.id.addressEt);
        defaultCheck = (CheckBox) findView(R.id.defaultCb);

        FormTextWatcher watcher = new FormTextWatcher(this);
        nameInput.addTextChangedListener(watcher);
        phoneInput.addTextChangedListener(watcher);
        areaView.addTextChangedListener(watcher);
        addressInput.addTextChangedListener(watcher);

        // 设置点击事件
        setClickListeners(new int[]{R.id.areaLL, R.id.confirmTv});
    }

    /**
     * 修改地址信息，填充表格
     */
    private void fillForm() {
        nameInput.setText(address.Consignee);
        phoneInput.setText(address.Mobile);
        // The tag stores the region ids joined by '#': ids p, c and d give "p#c#d".
        areaView.setText(AddressInitializer.getInstance(context).getAddressText(address.Province, address.City, address.District));
        areaView.setTag(address.Province + "#" + address.City + "#" + address.District);
        addressInput.setText(address.Address);
        defaultCheck.setChecked("1".equals(address.IsDefault));
    }

    /**
     * 提交地址保存到服务器
     */
    private void submit() {
        DialogUtils.showProgressDialog(context, "正在保存...");
        Map<String, String> params = new HashMap<String, String>();
        // New and edited addresses use this same request. For a new one, AddressId is whatever a
        // freshly built Address holds.
        params.put("address_id", address.AddressId);
        params.put("consignee", address.Consignee);
        params.put("district", address.District);
        params.put("city", address.City);
        params.put("province", address.Province);
        params.put("mobile", address.Mobile);
        params.put("address", address.Address);
        // The default flag is read from the checkbox at submit time and is never copied into
        // address.
        params.put("is_default", defaultCheck.isChecked() ? "1" : "0");

        ApiService.modifyAddress(params, new SaveAddressCallback(this, context));
    }

    /**
     * 对收货地址输入内容进行验证
     */
    private boolean validateInput() {
        boolean pass = false;
        // The trimmed text values are written into address before the checks, so submit sends
        // exactly the values that were validated.
        address.Address = addressInput.getText().toString().trim();
        address.Consignee = nameInput.getText().toString().trim();
        address.Mobile = phoneInput.getText().toString().trim();

        // The checks run in order and only the first failure is shown. The region is judged by
        // District alone, and the picker sets all three ids together.
        if (StringUtils.isEmpty(address.Consignee)) showToast("收货人姓名不能为空");
        else if (StringUtils.isEmpty(address.Mobile)) showToast("手机号码不能为空");
        else if (!PatternUtils.isMobile(address.Mobile)) showToast("手机号码格式错误");
        else if (StringUtils.isEmpty(address.District)) showToast("地区不能为空");
        else if (StringUtils.isEmpty(address.Address)) showToast("详细地址不能为空");
        else pass = true;
        return pass;
    }

    private void confirmExit() {
        if (confirmPending) {
            DialogUtils.showConfirmOnly(context, "取消编辑?", new CancelEditConfirmListener(this));
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;
        // Only the press of the back key is taken over and reported as handled. Every other event,
        // including the key's release, goes to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            // The form's save button and the title's right text both save.
            case R.id.confirmTv:
            case R.id.titleRightTv:
                if (validateInput()) {
                    submit();
                }
                break;
            case R.id.titleLeftTv:
                confirmExit();
                break;
            case R.id.areaLL:
                AddressInitializer.getInstance(context).show(this, areaView, new AreaPickerCallback(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_edit);
        // 判断是否为编辑已有地址
        address = (Address) getIntent().getSerializableExtra("address");
        if (address != null) isEditing = true;
        else address = new Address();

        // initViews must run before fillForm, because fillForm writes into the views that
        // initViews looks up.
        initViews();
        if (isEditing) fillForm();
    }

}
