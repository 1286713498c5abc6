/*
 * Binds one person per row: the avatar image, falling back to a default logo, the nickname and the
 * status text. It also gives the row's send button a click listener that holds that row's person.
 */
package com.renveto.ui.my.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.bean.MyPerson;

import java.util.List;

import x.jseven.base.BaseListAdapter;
import x.jseven.base.ViewHolder;
import x.jseven.image.ImageLoaderUtil;

public class PersonAdapter extends BaseListAdapter<MyPerson> {
	public Context context;

	public PersonAdapter(Context context, List<MyPerson> items) {
		super(context, items);
		this.context = context;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_person_item;
	}

	@Override
	public void bindView(ViewHolder holder, MyPerson item, int position,
			View view) {
		ImageView logoIv = (ImageView) holder.findView(R.id.logoIv);
		TextView nameTv = (TextView) holder.findView(R.id.nameTv);
		TextView contentTv = (TextView) holder.findView(R.id.contentTv);

		ImageLoaderUtil.displayOrDefault(item.Avatar, logoIv,
				R.drawable.my_icon_logo_default);
		nameTv.setText(item.NickName);
		contentTv.setText(item.Status);
		ImageView sendTv = (ImageView) holder.findView(R.id.sendTv);
		// The listener is built on every bind, so a recycled row's button acts for the person the
		// row now shows.
		sendTv.setOnClickListener(new PersonSendClickListener(this, item));
	}
}
