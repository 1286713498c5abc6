/*
 * Row click handler built per item by PersonAdapter; it keeps the row's MyPerson and starts
 * activities through the adapter's context.
 */
package com.renveto.ui.my.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renveto.bean.MyPerson;

import x.jseven.util.StringUtils;

/**
 * The send icon of a referred person's row: opens the SMS composer addressed to that person's
 * phone. An empty number does nothing.
 */
class PersonSendClickListener implements View.OnClickListener {
    final PersonAdapter adapter;
    private final MyPerson item;

    PersonSendClickListener(PersonAdapter adapter, MyPerson item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotEmpty(item.Phone)) {
            // ACTION_SENDTO with an smsto URI is handled by SMS apps, with the number filled in as
            // the recipient.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.Phone));
            adapter.context.startActivity(intent);
        }
    }
}
