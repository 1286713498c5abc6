/*
 * Row-wide tap listener built by CommentAdapter on every bind. It opens the goods detail screen
 * for its Comment's goods id, started from the adapter's context.
 */
package com.renveto.ui.my.collect;

import android.view.View;

import com.renveto.bean.Comment;
import com.renveto.ui.pro.pro.GoodsDetailActivity;

class GoodsClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final Comment item;

    GoodsClickListener(CommentAdapter adapter, Comment item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        GoodsDetailActivity.start(adapter.context, item.GoodsId);
    }
}
