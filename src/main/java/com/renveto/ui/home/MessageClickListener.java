package com.renveto.ui.home;

import android.view.View;

import com.renveto.ui.my.message.MessageActivity;

/**
 * Title-bar icon listener that opens MessageActivity through the fragment's openActivity.
 */
class MessageClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	MessageClickListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.openActivity(MessageActivity.class);
	}
}
