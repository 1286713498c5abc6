/*
 * Handles the reply for one page of people and fills the activity's person list, page counter and
 * empty layout. The base handler gets the reply first, set up with the list key it was built with.
 * Page 1 replaces the list, later pages append, and onFinish stops the refresh whatever the
 * outcome.
 */
package com.renveto.ui.my.message;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.MyPerson;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class PersonCallback extends ApiResponseHandler {
    final PersonActivity activity;

    PersonCallback(PersonActivity activity, Context context, String listKey) {
        // Passes the list key to the base handler, unlike the other list callbacks.
        super(context, listKey);
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject response, String code, String message, JSONArray data) {
        super.onResult(response, code, message, data);
        if("0".equals(code)) {
            if(this.activity.page == 1) {
                this.activity.items.clear();
            }

            Gson gson = new Gson();
            for(int index = 0; index < data.length(); ++index) {
                // Each element is turned back into JSON text and parsed by Gson into a MyPerson
                // before it is appended.
                MyPerson person = gson.fromJson(data.optJSONObject(index).toString(), MyPerson.class);
                this.activity.items.add(person);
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
            // Any failure code shows the server message as the empty text. A later page that
            // failed is asked for again on the next pull-up.
            if(this.activity.page > 1) this.activity.page--;
            this.activity.emptyLayout.setEmptyText(message).showEmpty();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        super.onFailure(statusCode, headers, body, error);
        // A network failure while on page 5 sets page back to 4; page 1 stays at 1.
        if(this.activity.page > 1) this.activity.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.stopRefreshing();
    }
}
