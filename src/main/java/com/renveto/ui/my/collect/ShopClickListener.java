/*
 * Tap listener for the shop area of a comment row, built on every bind. It opens the shop detail
 * screen for its Comment's store id from the adapter's context.
 */
package com.renveto.ui.my.collect;

import android.view.View;

import com.renveto.bean.Comment;
import com.renveto.ui.pro.shop.ShopDetailActivity2;

class ShopClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    private final Comment item;

    ShopClickListener(CommentAdapter adapter, Comment item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ShopDetailActivity2.start(adapter.context, item.StoreId);
    }
}
