package com.renveto.ui.home;

import android.view.View;

import com.renveto.ui.my.message.MessageActivity;

/**
 * Tapping the title's right icon opens the message list.
 */
class MessageClickListener implements View.OnClickListener {
	final HomeFragment outer;

	MessageClickListener(HomeFragment homeFragment) {
		outer = homeFragment;
	}

	@Override
	public void onClick(View v) {
		outer.openActivity(MessageActivity.class);
	}
}
