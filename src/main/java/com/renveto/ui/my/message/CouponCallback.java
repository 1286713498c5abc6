/*
 * Handles the reply for one page of coupons and writes it into the fragment's coupon list, page
 * counter and empty layout. Page 1 replaces the list and later pages append to it. updateList
 * rebinds the rows, and onFinish asks the fragment to end the refresh animation whatever the
 * outcome.
 */
package com.renveto.ui.my.message;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Coupon;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class CouponCallback extends ApiResponseHandler {
    final CouponFragment fragment;

    CouponCallback(CouponFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject response, String code, String message, JSONArray data) {
        if("0".equals(code)) {
            if(this.fragment.page == 1) {
                this.fragment.coupons.clear();
            }

            Gson gson = new Gson();
            for(int index = 0; index < data.length(); ++index) {
                // Each element is turned back into JSON text and parsed by Gson into a Coupon
                // before it is appended.
                Coupon coupon = gson.fromJson(data.optJSONObject(index).toString(), Coupon.class);
                this.fragment.coupons.add(coupon);
            }

            this.fragment.updateList();
            // An empty first page shows the empty state; an empty later page keeps the existing
            // rows and only shows a toast.
            if(this.fragment.page == 1) {
                if(data.length() == 0) {
                    this.fragment.emptyLayout.showEmpty();
                } else {
                    this.fragment.emptyLayout.showContent();
                }
            } else if(data.length() == 0) {
                this.fragment.showToast("没有更多数据");
            }
        } else {
            // Any failure code shows the server message as the empty text. A later page that
            // failed is asked for again on the next pull-up.
            if(this.fragment.page > 1) this.fragment.page--;
            this.fragment.emptyLayout.setEmptyText(message).showEmpty();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        // A network failure while on page 4 sets page back to 3, while page 1 stays at 1.
        if(this.fragment.page > 1) this.fragment.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.fragment.finishRefresh();
    }
}
