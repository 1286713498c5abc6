/*
 * Handles the server reply for one page of the cash log and writes it into the activity's list,
 * page counter and empty layout. The activity sets page before the request, and this callback
 * reads it to decide whether to replace the list or append to it. onFinish ends the refresh
 * animation whatever the outcome.
 */
package com.renveto.ui.my.message;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.CashLog;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class CashLogCallback extends ApiResponseHandler {
    final CashLogActivity activity;

    CashLogCallback(CashLogActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject response, String code, String message, JSONArray data) {
        if("0".equals(code)) {
            // On code "0", page 1 clears the list before appending, so a pull-down replaces the
            // old rows; later pages add after the existing ones.
            if(this.activity.page == 1) {
                this.activity.items.clear();
            }

            Gson gson = new Gson();
            for(int index = 0; index < data.length(); ++index) {
                // Each array element is turned back into JSON text and parsed by Gson into a
                // CashLog.
                CashLog log = gson.fromJson(data.optJSONObject(index).toString(), CashLog.class);
                this.activity.items.add(log);
            }

            this.activity.updateAdapter();
            // An empty first page shows the empty state; an empty later page keeps its rows and
            // only shows a toast.
            if(this.activity.page == 1) {
                if(data.length() == 0) {
                    this.activity.emptyLayout.showEmpty();
                } else {
                    this.activity.emptyLayout.showContent();
                }
            } else if(data.length() == 0) {
                this.activity.showToast("没有更多数据");
            }
        } else {
            // Any failure code shows the server message as the empty text, whatever the page. A
            // later page that failed is asked for again on the next pull-up.
            if(this.activity.page > 1) this.activity.page--;
            this.activity.emptyLayout.setEmptyText(message).showEmpty();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        // A transport failure while on page 3 sets page back to 2; page 1 is never lowered.
        if(this.activity.page > 1) this.activity.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.stopRefreshing();
    }
}
