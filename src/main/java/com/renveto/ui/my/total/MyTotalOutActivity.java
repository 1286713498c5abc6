/*
 * First step of a withdrawal: shows the balance stored in the login cookie and checks a typed
 * amount against it. The amount field is package-visible and not assigned in this class, so it has
 * to be filled before validateAmount runs.
 */
package com.renveto.ui.my.total;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.storage.LoginState;
import x.jseven.util.DialogUtils;

/**
 * 确认提现金额
 */
public class MyTotalOutActivity extends BaseActivity  {

	TextView confirmTv;
	EditText amountEt;
	private TextView balanceTv;
	
	String amount;
	private String balance;
	
	private void initViews() {
		setTitleBar("返回", "提现");
		
		balanceTv = (TextView) findView(R.id.ktTv);
		amountEt = (EditText) findView(R.id.amountEt);
		confirmTv = (TextView) findView(R.id.confirmTv);
		
		amountEt.addTextChangedListener(new AmountTextWatcher(this));
		confirmTv.setOnClickListener(new MyTotalOutClickListener(this));
	}
	
	//最终验证提现金额
	final boolean validateAmount() {
		// Both strings are parsed as floats; e.g. balance 50 with amount 60 fails the first check,
		// amount 0 fails the second, and each failure shows a message dialog and returns false.
		if (Float.valueOf(balance) < Float.valueOf(amount)) {
			DialogUtils.showMessageDialog(context, "提现金额不能大于可提金额");
		} else if (Float.valueOf(amount) <= 0) {
			DialogUtils.showMessageDialog(context, "提现金额需大于0元");
		} else {
			return true;
		}
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_total_out_1);
		balance = LoginState.getCookieData().userMoney;
		initViews();
		balanceTv.setText(balance + "元");
	}
}
