/*
 * Opens the comment form for one purchased item, sending the order-goods id, the goods id and the
 * order's store id.
 */
package com.renveto.ui.my.order;

import android.content.Intent;
import android.view.View;

import com.renveto.bean.OrderPro;
import com.renveto.ui.my.collect.CommentAddActivity;

class OrderGoodsCommentClickListener implements View.OnClickListener {
    final OrderGoodsAdapter adapter;
    private final OrderPro orderPro;

    OrderGoodsCommentClickListener(OrderGoodsAdapter adapter,OrderPro orderPro) {
        this.adapter = adapter;
        this.orderPro = orderPro;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.orderAdapter.activity,CommentAddActivity.class);
        intent.putExtra("order_goods_id",orderPro.OrderGoodsId);
        intent.putExtra("goods_id",orderPro.GoodsId);
        // storeId comes from the adapter and is the same for every item of that order.
        intent.putExtra("store_id",adapter.storeId);
        adapter.orderAdapter.activity.startActivity(intent);
    }
}
