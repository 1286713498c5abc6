/*
 * Handles the version-check reply. On status "0" it parses the root object into a Version and lets
 * UpdateManager prompt, with UpdateListener reacting to the outcome; otherwise it shows the server
 * message unless the check is silent.
 */
package com.renveto.base;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.MyApplication;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.Version;
import com.renveto.update.UpdateEvent;
import com.renveto.update.UpdateManager;

import org.json.JSONArray;
import org.json.JSONObject;

class VersionCallback extends ApiResponseHandler {
    final BaseActivity activity;
    private final boolean silent;

    /**
     * BaseActivity.checkUpdate passes !silent as isShowLoading, so only manual checks pass true to
     * the base handler.
     */
    VersionCallback(BaseActivity activity, Context context, boolean isShowLoading, boolean silent) {
        super(context, isShowLoading);
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public void onResult(JSONObject root, String status, String message, JSONArray jsonList) {
        super.onResult(root, status, message, jsonList);
        if ("0".equals(status)) {
            Gson gson = new Gson();
            Version version = gson.fromJson(root.toString(), Version.class);
            // The event carries the silent flag together with the installed versionCode and the
            // server's Version.
            UpdateEvent event = new UpdateEvent(silent, MyApplication.versionCode, version);
            UpdateManager updateManager = new UpdateManager(activity.context, event,
                    new UpdateListener(this));
            updateManager.showUpdatePrompt();
        } else {
            if (!silent) {
                activity.showToast(message);
            }
        }
    }
}
