/*
 * Response handler for keyword searches. It parses each item into Goods, replaces results on page
 * 1 or appends on later pages, and updates the list and empty view. onFinish always ends any pull
 * refresh in progress.
 */
package com.renveto.ui.pro.home;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Goods;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResponseHandler extends ApiResponseHandler {
    final SearchListActivity activity;

    SearchResponseHandler(SearchListActivity activity, Context context, String listKey) {
        // The "List" key is handed to the base handler along with the context.
        super(context, listKey);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject response, String status, String msg, JSONArray content) {
        super.onResult(response, status, msg, content);
        if ("0".equals(status)) {

            // Only page 1 clears earlier results; later pages append to them.
            if (activity.page == 1) {
                activity.goods.clear();
            }

            Gson gson = new Gson();
            for (int i = 0; i < content.length(); i++) {
                // Each array entry is turned back into a JSON string and mapped onto Goods by Gson
                // field names.
                Goods goodsInfo = gson.fromJson(content.optJSONObject(i).toString(), Goods.class);
                activity.goods.add(goodsInfo);
            }
            // Updating the adapter first means the list already reflects the new data when the
            // empty view decision is made.
            activity.updateAdapter();

            // On page 1 the empty view shows whether anything came back; a later page that comes
            // back empty shows the no-more-data toast.
            if (activity.page == 1) {
                if (content.length() == 0) {
                    activity.emptyLayout.showEmpty();
                } else {
                    activity.emptyLayout.showContent();
                }
            } else if (content.length() == 0) {
                activity.showToast("没有更多数据");
            }

        } else {
            // A non-"0" status swaps in the server's message as the empty text and shows the empty
            // view.
            activity.emptyLayout.setEmptyText(msg).showEmpty();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs after every response, success or not, so a pull refresh is always closed.
        activity.finishRefreshing();
    }
}
