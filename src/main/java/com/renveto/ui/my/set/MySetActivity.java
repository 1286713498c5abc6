/*
 * Settings screen that routes taps on its rows to cache clearing, feedback, update check and
 * About, with a separate listener for the message checkbox.
 */
package com.renveto.ui.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import x.jseven.util.DialogUtils;

/**
 * 设置
 * 
 */

public class MySetActivity extends BaseActivity{

	/**
	 * Handled by its own listener instead of the shared onClick switch.
	 */
	private CheckBox messageCheckBox;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.clearLL:
			// The cache is cleared only after the user confirms, inside CacheClearCallback.
			DialogUtils.showConfirmOnly(context,"确定清空缓存？",new CacheClearCallback(this));
			break;
		case R.id.fackLL:
			openActivity(FeedBackActivity.class);
			break;
		case R.id.updateLL:
			// checkUpdate comes from the base activity and is called with false.
			checkUpdate(false);
			break;
		case R.id.aboutLL:
			openActivity(AboutActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_set);
		setTitleBar("返回", "设置");

        messageCheckBox = (CheckBox) findViewById(R.id.messageCb);
		messageCheckBox.setOnClickListener(new MySetClickListener(this));
		
		// Only these four ids reach the switch in onClick.
		setClickListeners(R.id.clearLL, R.id.fackLL, R.id.updateLL, R.id.aboutLL);
	}

	/**
	 * Only calls super; nothing on this screen is refreshed on resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();

	}
}
