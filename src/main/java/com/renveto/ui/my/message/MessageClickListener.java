/*
 * Opens the clicked message in a web page titled as a detail view, started from the adapter's
 * context.
 */
package com.renveto.ui.my.message;

import android.view.View;

import com.renveto.bean.Message;

import x.jseven.base.WebActivity;
import x.jseven.util.StringUtils;

class MessageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    private final Message item;

    MessageClickListener(MessageAdapter adapter, Message item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        // Link wins whenever it is not empty; for example, an empty Link with a set MsgUrl opens
        // MsgUrl.
        if(StringUtils.isNotEmpty(this.item.Link)) {
            WebActivity.start(this.adapter.context, "详情", this.item.Link);
        } else {
            WebActivity.start(this.adapter.context, "详情", this.item.MsgUrl);
        }

    }
}
