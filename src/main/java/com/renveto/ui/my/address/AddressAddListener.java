/*
 * Opens an empty AddressEditActivity for a new address with request code 1, so that a successful
 * save makes AddressActivity reload its list.
 */
package com.renveto.ui.my.address;

import android.content.Intent;
import android.view.View;

class AddressAddListener implements View.OnClickListener {
    final AddressActivity activity;

    AddressAddListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, AddressEditActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
