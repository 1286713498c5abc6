package com.renveto.ui.my;

import com.renveto.base.InputListener;

/**
 * Puts the entered nickname into field 2 and the model, and marks the form as unsaved.
 */
class NickNameListener implements InputListener {

	final MyEditActivity activity;

	NickNameListener(MyEditActivity act) {
		this.activity = act;
	}

	@Override
	public void onInput(String content) {
		activity.editLayouts[2].inputTv.setText(content);
		activity.userInfo.NickName = content;
		activity.hasChanges = true;
	}
}
