/*
 * Forwards a tap on a row's default icon to AddressActivity.setDefaultAddress, using the position
 * captured at bind time.
 */
package com.renveto.ui.my.address;

import android.view.View;

class SetDefaultClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final int position;

    SetDefaultClickListener(AddressAdapter addressAdapter, int position) {
        this.adapter = addressAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.setDefaultAddress(this.position);
    }
}
