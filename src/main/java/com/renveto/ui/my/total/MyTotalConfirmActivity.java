/*
 * Second step of a withdrawal: takes the amount from the intent's "amount" extra, collects bank
 * name, branch, card number, holder name and ID, and submits them to ApiService.applyCash once all
 * are non-empty, with WithdrawResponseHandler handling the reply. validateInputs copies the
 * trimmed inputs into fields that submitWithdraw then reads, so it must run first. Both the title
 * back button and the hardware back key go through confirmExit, which asks before leaving while
 * editing is set.
 */
package com.renveto.ui.my.total;

import android.os.Bundle;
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
import x.jseven.util.StringUtils;

/**
 * 填写提现信息
 */
public class MyTotalConfirmActivity extends BaseActivity  {

	private TextView confirmTv, amountTv;
	private EditText bankNameEt, bankBranchEt, bankNoEt, realNameEt, idNoEt;
	
	private String amount;
	private String bankName;
	private String bankBranch;
	private String bankNo;
	private String realName;
	private String userIdentify;
	
	/**
	 * Never assigned in this class; it is package-visible so other classes in the package can set
	 * it.
	 */
	boolean editing;
	
	private void initViews() {
		setTitleBar("返回", "提现");
		
		amountTv = (TextView) findView(R.id.amountTv);
		bankNameEt = (EditText) findView(R.id.cardNameEt);
		bankBranchEt = (EditText) findView(R.id.cardNameEt2);
		bankNoEt = (EditText) findView(R.id.cardNoEt);
		realNameEt = (EditText) findView(R.id.idNameEt);
		idNoEt = (EditText) findView(R.id.idNoEt);
		confirmTv = (TextView) findView(R.id.confirmTv);
		
		// One watcher instance is shared by four of the five inputs.
		FormTextWatcher watcher = new FormTextWatcher(this);
		bankNameEt.addTextChangedListener(watcher);
		bankNoEt.addTextChangedListener(watcher);
		realNameEt.addTextChangedListener(watcher);
		idNoEt.addTextChangedListener(watcher);
		
		setClickListeners(new int[] { R.id.areaLL, R.id.confirmTv });
	}
	
	//提现
	private void submitWithdraw() {
		DialogUtils.showProgressDialog(context, "正在提交申请...");
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("money", amount);
		params.put("bank_name", bankName);
		params.put("bank_branch", bankBranch);
		params.put("bank_no", bankNo);
		params.put("real_name", realName);
		params.put("user_identify", userIdentify);
		ApiService.applyCash(params, new WithdrawResponseHandler(this, context));
	}
	
	//获取用户输入并验证
	private boolean validateInputs() {
		// Every field is read and stored before any check, so submitWithdraw sees all five values
		// from this same pass.
		bankName = bankNameEt.getText().toString().trim();
		bankBranch = bankBranchEt.getText().toString().trim();
		bankNo = bankNoEt.getText().toString().trim();
		realName = realNameEt.getText().toString().trim();
		userIdentify = idNoEt.getText().toString().trim();
		
		// Checks run in form order and only the first empty field gets a toast.
		if (StringUtils.isEmpty(bankName)) {
			showToast("银行名称不能为空");
		} else if (StringUtils.isEmpty(bankBranch)) {
			showToast("开户支行不能为空");
		} else if (StringUtils.isEmpty(bankNo)) {
			showToast("银行卡号不能为空");
		} else if (StringUtils.isEmpty(realName)) {
			showToast("开户姓名不能为空");
		} else if (StringUtils.isEmpty(userIdentify)) {
			showToast("开户卡号不能为空");
		} else {
			return true;
		}
		return false;
	}
	
	//退出确认
	private void confirmExit() {
		// With editing set, leaving needs confirmation through MyTotalConfirmFinisher; otherwise the
		// screen closes at once.
		if (editing) {
			DialogUtils.showConfirmOnly(context, "取消编辑?", new MyTotalConfirmFinisher(this));
		} else {
			finish();
		}
	}
	
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// Only the key-down of back is consumed and redirected to confirmExit; all other events,
		// including the matching key-up, go to the base dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			handled = true;
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}
	
	@Override
	public void onClick(View v) {
		// The base class finishes on titleLeftTv, which would skip the confirmation below.
		if (v.getId() != R.id.titleLeftTv) super.onClick(v);
		switch (v.getId()) {
		case R.id.titleLeftTv:
			confirmExit();
			break;
		case R.id.confirmTv: //提现
			// Nothing is sent when any input is empty.
			if (validateInputs()) {
				submitWithdraw();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_total_out_2);
		// Read before initViews so the label set right after it shows the passed amount.
		amount = getIntent().getStringExtra("amount");
		initViews();
		amountTv.setText(amount + "元");
	}
}
