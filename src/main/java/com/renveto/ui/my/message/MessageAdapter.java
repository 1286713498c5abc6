/*
 * Binds one message per row: its title, its add time formatted to the minute and its description.
 * Each row also gets a click listener that opens the message's page.
 */
package com.renveto.ui.my.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.Message;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.util.DateUtils;

public class MessageAdapter extends BaseListAdapter<Message> {
	/**
	 * Public so that MessageClickListener can start the detail page with it.
	 */
	public Context context;

	public MessageAdapter(Context context, List<Message> items) {
		super(context, items);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_message_item;
	}

	@Override
	public void bindView(ViewHolder holder, Message item, int position,
			View view) {
		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView timeTv = (TextView) holder.findView(R.id.timeTv);
		TextView contentTv = (TextView) holder.findView(R.id.contentTv);
		nameTv.setText(item.Title);
		timeTv.setText(DateUtils.formatTimestamp(item.AddTime,
				DateUtils.minuteFormat));
		contentTv.setText(item.MsgDesc);
		// A new listener is made on every bind, so a recycled row opens the message it now shows,
		// not the one it was first built for.
		view.setOnClickListener(new MessageClickListener(this, item));
	}
}
