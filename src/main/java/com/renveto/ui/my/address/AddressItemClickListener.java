/*
 * Handles a tap on an address row. In select mode it hands that address to the static
 * selectListener if one is set, and closes the list even when none is set. Otherwise it opens the
 * editor.
 */
package com.renveto.ui.my.address;

import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressActivity activity;

    AddressItemClickListener(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.isSelect) {
            if (AddressActivity.selectListener != null) {
                AddressActivity.selectListener.onAddressSelected(activity.addresses.get(position));
            }
            activity.finish();
        } else {
            activity.editAddress(position);
        }
    }
}
