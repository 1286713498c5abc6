/*
 * Response handler for the sale index request. On success it rebuilds the activity's promotions
 * list, refreshes the list view and picks between the empty and content views. In every case
 * onFinish ends the pull-to-refresh state.
 */
package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.CategoryPromote;

import org.json.JSONArray;
import org.json.JSONObject;

class SaleIndexResponseHandler extends ApiResponseHandler {
    final SaleIndexActivity activity;

    SaleIndexResponseHandler(SaleIndexActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject response, String status, String msg, JSONArray content) {
        super.onResult(response, status, msg, content);
        Gson gson = new Gson();
        // Items are read from the raw response's "List" array rather than from the content
        // argument.
        JSONArray listJSONArray = response.optJSONArray("List");
        if ("0".equals(status)) {
            // Clearing first makes each successful load replace the list instead of appending
            // duplicates.
            activity.promotions.clear();
            for (int i = 0; i < listJSONArray.length(); i++) {
                CategoryPromote promote = gson.fromJson(listJSONArray.optJSONObject(i).toString(), CategoryPromote.class);
                activity.promotions.add(promote);
            }
            // The list is refreshed before the empty-or-content decision, so the adapter already
            // matches the data that is shown.
            activity.refreshList();
            if (listJSONArray.length() == 0) {
                activity.emptyLayout.showEmpty();
            } else {
                activity.emptyLayout.showContent();
            }
        } else {
            // Any status other than "0" shows the server's message as the empty-view text.
            activity.emptyLayout.setEmptyText(msg).showEmpty();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Called whether the request succeeded or not, so the refresh spinner never stays stuck.
        activity.finishRefresh();
    }
}
