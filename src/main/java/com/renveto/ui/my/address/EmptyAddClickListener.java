/*
 * Lets the empty view's add button open a blank AddressEditActivity with request code 1. This is
 * the same path as the title bar's add action, so a save reloads the list.
 */
package com.renveto.ui.my.address;

import android.content.Intent;
import android.view.View;

class EmptyAddClickListener implements View.OnClickListener {
    final AddressActivity activity;

    EmptyAddClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, AddressEditActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
