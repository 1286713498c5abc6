/*
 * Turns a tap on a row's delete control into a confirmation dialog for that row, using the
 * position captured at bind time.
 */
package com.renveto.ui.my.address;

import android.view.View;

class DeleteAddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final int position;

    DeleteAddressClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.confirmDelete(this.position);
    }
}
