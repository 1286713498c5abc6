/*
 * Handles the country-list response for SortFragment. Code "0" replaces fragment.countries from
 * the detail array and calls showCountries. Any other code shows the server message only when
 * showError is set. onFinish also dismisses the DialogUtils progress dialog.
 */
package com.renveto.ui.pro.sort;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Country;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

class CountryCallback extends ApiResponseHandler {
    /**
     * Passed on to showCountries on success, and gates the failure message otherwise.
     */
    private final boolean showError;
    final SortFragment fragment;

    CountryCallback(SortFragment fragment, Context context, boolean showLoading, boolean showError) {
        super(context, showLoading);
        this.fragment = fragment;
        this.showError = showError;
    }

    public void onResult(JSONObject jsonObject, String code, String message, JSONArray detailJson) {
        super.onResult(jsonObject, code, message, detailJson);

        Gson gson = new Gson();

        if ("0".equals(code)) {
            fragment.countries.clear();
            // Reads the detailJson argument, not a List array from jsonObject as the other
            // callbacks here do.
            for (int i = 0; i < detailJson.length(); i++) {
                fragment.countries.add(gson.fromJson(detailJson.optJSONObject(i).toString(), Country.class));
            }
            fragment.showCountries(this.showError);
        } else {
            if (this.showError) {
                fragment.showMessage(message);
            }
        }
    }

    public void onFinish() {
        super.onFinish();
        // Runs after the base handler's own finish step.
        DialogUtils.dismissProgressDialog();
    }
}
