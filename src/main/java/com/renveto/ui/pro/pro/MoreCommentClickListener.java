/*
 * Opens the full comment list for the adapter's goodsId, through the goods_id extra that
 * Pro4CommentActivity reads in onCreate.
 */
package com.renveto.ui.pro.pro;

import android.content.Intent;
import android.view.View;

class MoreCommentClickListener implements View.OnClickListener {

	final CommentAdapter adapter;

	MoreCommentClickListener(CommentAdapter commentAdapter) {
		adapter=commentAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, Pro4CommentActivity.class);
		intent.putExtra("goods_id", adapter.goodsId);
		adapter.context.startActivity(intent);
	}
}
