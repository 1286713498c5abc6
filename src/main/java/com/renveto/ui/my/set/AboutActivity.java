/*
 * Shows the About screen with the app's version name and build code.
 */
package com.renveto.ui.my.set;

import android.os.Bundle;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import x.jseven.util.AppUtils;

public class AboutActivity extends BaseActivity {

	// 控件
	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_about);
		setTitleBar("返回", "关于我们");

		versionText = (TextView) findView(R.id.versionTv);
		// The label is "版本 " plus the version name, then " Build " plus the version code, both
		// read from the context at creation.
		versionText.setText("版本 " + AppUtils.getVersionName(context) + " Build "
				+ AppUtils.getVersionCode(context));
	}

}
