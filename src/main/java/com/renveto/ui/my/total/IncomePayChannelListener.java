/*
 * Records the chosen payment channel on IncomeActivity as selectedIndex: pay4BankRb gives 1,
 * pay4AlipayRb gives 2, pay4WechatRb gives 3. Any other checked id leaves selectedIndex unchanged.
 */
package com.renveto.ui.my.total;

import com.youzi.yz.R;
import com.renveto.view.MyRadioGroup;

class IncomePayChannelListener implements MyRadioGroup.OnCheckedChangeListener {
	
	final IncomeActivity activity;
	
	IncomePayChannelListener(IncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(MyRadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.pay4BankRb:
			activity.selectedIndex = 1;
			break;
		case R.id.pay4AlipayRb:
			activity.selectedIndex = 2;
			break;
		case R.id.pay4WechatRb:
			activity.selectedIndex = 3;
			break;
		}
	}

}
