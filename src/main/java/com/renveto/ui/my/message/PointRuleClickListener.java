/*
 * When tapped, opens the points rules web page in WebActivity under the title "积分说明", using
 * AppConfig.pageId9Url.
 */
package com.renveto.ui.my.message;

import android.view.View;

import com.renveto.AppConfig;

import x.jseven.base.WebActivity;

class PointRuleClickListener implements View.OnClickListener {
    final PointActivity activity;

    PointRuleClickListener(PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(activity, "积分说明", AppConfig.pageId9Url);
    }

}
