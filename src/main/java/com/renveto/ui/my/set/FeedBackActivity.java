/*
 * Collects free-text feedback and submits it together with the client version and device details.
 * The submit button starts disabled; a text watcher is attached to the input, and the result is
 * handled by FeedBackSubmitCallback.
 */
package com.renveto.ui.my.set;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.MyApplication;
import com.renveto.api.ApiService;
import com.renveto.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
	/**
	 * Package-visible so the text watcher and submit callback can reach these views.
	 */
	EditText feedbackEdit;
	TextView confirmButton;
	
	/**
	 * Not assigned in this class; submitFeedback sends whatever value it holds at that moment.
	 */
	String feedbackContent;

	private void initViews() {
		setTitleBar("返回","意见反馈");

		feedbackEdit = (EditText)findViewById(R.id.feedbookEt);
		confirmButton =(TextView) findViewById(R.id.confirmTv);
		// Disabled while the form is first shown empty.
		confirmButton.setEnabled(false);
		feedbackEdit.addTextChangedListener(new FeedBackTextWatcher(this));

		// hotlineTv is registered too but has no case in onClick, so any handling for it comes
		// from the base class.
		setClickListeners(new int[]{R.id.confirmTv,R.id.hotlineTv});
	}
	
	/**
	 * 提交意见反馈
	 */
	public void submitFeedback() {
		Map<String,String> params = new HashMap<>();
		params.put("content",feedbackContent);
		// The client tag is "Android-V" followed by the application's version code.
		params.put("client", "Android-V" + MyApplication.versionCode);
		// Device info is model, SDK level and release joined by "-", for example MODEL-30-11.
		params.put("about", Build.MODEL+"-"+Build.VERSION.SDK_INT+"-"+Build.VERSION.RELEASE);
		ApiService.submitFeedback(params,new FeedBackSubmitCallback(this,context));
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.confirmTv:
			// The keyboard is hidden before the request starts, so it does not cover the result
			// dialog.
			hideKeyboard();
			submitFeedback();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_set_feedback);

		initViews();
	}
}
