/*
 * Opens the editor for the row whose position was captured at bind time, through
 * AddressActivity.editAddress.
 */
package com.renveto.ui.my.address;

import android.view.View;

class EditAddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final int position;

    EditAddressClickListener(AddressAdapter addressAdapter, int position) {
        this.adapter = addressAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.editAddress(this.position);
    }
}
