/*
 * When tapped, opens Point2CouponActivity. It passes the user's current payPoint from the login
 * cookie data as the "point" extra, which that activity reads in onCreate.
 */
package com.renveto.ui.my.message;

import android.content.Intent;
import android.view.View;

import com.renveto.storage.LoginState;

class PointToCouponClickListener implements View.OnClickListener {
    final PointActivity activity;

    PointToCouponClickListener(PointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, Point2CouponActivity.class);
        intent.putExtra("point", LoginState.getCookieData().payPoint);
        activity.startActivity(intent);
    }

}
