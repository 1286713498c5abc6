/*
 * Turns the help article response into Article objects, refreshes the list and switches the empty
 * layout between content and empty states.
 */
package com.renveto.ui.my.set;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Article;

import org.json.JSONArray;
import org.json.JSONObject;

class HelpListCallback extends ApiResponseHandler {
    final HelpActivity activity;

    HelpListCallback(HelpActivity activity, Context context, String listKey) {
        // listKey is passed to the base handler.
        super(context,listKey);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject result, String code, String msg, JSONArray data) {
        super.onResult(result, code, msg, data);
        if ("0".equals(code)) {
            Gson gson = new Gson();
            // The list is cleared before refilling, so a reload replaces the old articles instead
            // of appending.
            activity.articles.clear();
            for (int i=0;i<data.length();i++) {
                activity.articles.add(gson.fromJson(data.optJSONObject(i).toString(), Article.class));
            }
            // The adapter is updated before the state switch, so an empty result still clears any
            // rows shown before.
            activity.showArticles();
            if (data.length() == 0) {
                // Zero articles shows the fixed empty text; a failed request shows the server
                // message in the same place.
                activity.emptyLayout.setEmptyText("暂无相关内容").showEmpty();
            }else{
                activity.emptyLayout.showContent();
            }
        }else{
            activity.emptyLayout.setEmptyText(msg).showEmpty();
        }
    }
}
