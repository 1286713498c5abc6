/*
 * Forwards message code 1 to the fragment's refreshTotals and ignores every other code.
 */
package com.renveto.ui.cart;

import android.os.Handler;
import android.os.Message;

class CartHandler extends Handler {
    final CartFragment fragment;

    CartHandler(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // dispatchMessage is overridden rather than handleMessage, so a direct dispatchMessage
        // call, as CheckClickListener makes, runs refreshTotals at once on the calling thread.
        switch (msg.what) {
            case 1:
                fragment.refreshTotals();//刷新购物车。。。
                break;

            default:
                break;
        }
    }
}
