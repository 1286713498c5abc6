/*
 * Writes a confirmed nickname into the nickname field and into the loaded profile, and marks the
 * edit screen as changed.
 */
package com.renveto.ui.my;

import com.renveto.base.InputCallback;

class NickNameListener implements InputCallback {

	final MyEditActivity activity;

	NickNameListener(MyEditActivity act) {
		this.activity = act;
	}

	@Override
	public void onInputConfirmed(String content) {
		activity.editLayouts[2].inputTv.setText(content);
		activity.userInfo.NickName = content;
		activity.hasChanges = true;
	}
}
