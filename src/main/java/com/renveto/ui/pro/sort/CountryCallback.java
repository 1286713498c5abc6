package com.renveto.ui.pro.sort;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Country;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;

/**
 * Fills the host's country list from the detail array and shows it; showError governs both the
 * success display and failure messages.
 */
class CountryCallback extends ApiResponseHandler {
    private final boolean showError;
    final MainTabState activity;

    CountryCallback(MainTabState activity, Context context, boolean status, boolean showError) {
        super(context, status);
        this.activity = activity;
        this.showError = showError;
    }

    public void onResult(JSONObject jsonObject, String code, String message, JSONArray detailJson) {
        super.onResult(jsonObject, code, message, detailJson);

        Gson gson = new Gson();

        // On code "0" the list is rebuilt from scratch; on any other code the message is shown
        // only when showError was set.
        if ("0".equals(code)) {
            activity.countries.clear();
            for (int i = 0; i < detailJson.length(); i++) {
                activity.countries.add(gson.fromJson(detailJson.optJSONObject(i).toString(), Country.class));
            }
            activity.showCountries(this.showError);
        } else {
            if (this.showError) {
                activity.showMessage(message);
            }
        }
    }

    /**
     * The progress dialog is dismissed in onFinish rather than onResult.
     */
    public void onFinish() {
        super.onFinish();
        DialogUtils.dismissProgressDialog();
    }
}
