/*
 * Handles the user-info reply for MyFragment. On code "0" it parses the UserInfo object into
 * fragment.userInfo and sets the four order-count badges. It then shows the status view by IsBest
 * and copies profile fields into the stored credentials before refreshing the user view. The
 * fragment's views must already exist, because every step writes to them.
 */
package com.renveto.ui.my;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.renveto.api.ApiResponseHandler;
import com.renveto.bean.UserInfo;
import com.renveto.storage.LoginState;
import com.renveto.storage.UserCredentials;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies the server's user info to MyFragment and writes the changed fields back into LoginState.
 */
class MyUserInfoCallback extends ApiResponseHandler {

    /**
     * The fragment whose userInfo field and views this reply writes.
     */
    final MyFragment fragment;

    /**
     * showLoading goes straight to ApiResponseHandler, and this class does not read it.
     */
    MyUserInfoCallback(MyFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onResult(JSONObject json, String code, String msg, JSONArray data) {
        // Only code "0" is handled. Any other code leaves the views unchanged.
        if ("0".equals(code)) {
            // The reply must hold a "UserInfo" object. optJSONObject returns null when it is
            // missing, and toString() would then throw.
            fragment.userInfo = new Gson().fromJson(json.optJSONObject("UserInfo").toString(), UserInfo.class);

            // 订单数目
            String unpaid = json.optJSONObject("UserInfo").optString("NumOfUnpaidOrder");
            // UserInfo is looked up again for each count, and every lookup reads the same object
            // that was parsed above.
            String unfilled = json.optJSONObject("UserInfo").optString("NumOfUnfilledOrder");
            String delivery = json.optJSONObject("UserInfo").optString("NumOfDeliveryOrder");
            String comment = json.optJSONObject("UserInfo").optString("NumOfCommentOrder");
            // Each count must be an integer string. optString yields "" for a missing key, and
            // Integer.valueOf("") throws NumberFormatException.
            int iUnpaid = Integer.valueOf(unpaid);
            int iUnfilled = Integer.valueOf(unfilled);
            int iDelivery = Integer.valueOf(delivery);
            int iComment = Integer.valueOf(comment);
            // A count of zero or less hides its badge and resets the text to "0".
            if (iUnpaid > 0) {
                // Example: NumOfUnpaidOrder "3" shows the unpaid layout with text "3", and "0"
                // hides it.
                fragment.unpaidLayout.setVisibility(View.VISIBLE);
                fragment.unpaidView.setText(String.valueOf(iUnpaid));
            } else {
                fragment.unpaidLayout.setVisibility(View.GONE);
                fragment.unpaidView.setText("0");
            }

            // The other three counts follow the same rule, each with its own layout and text view.
            if (iUnfilled > 0) {
                fragment.unfilledLayout.setVisibility(View.VISIBLE);
                fragment.unfilledView.setText(String.valueOf(iUnfilled));
            } else {
                fragment.unfilledLayout.setVisibility(View.GONE);
                fragment.unfilledView.setText("0");
            }

            if (iDelivery > 0) {
                fragment.deliveryLayout.setVisibility(View.VISIBLE);
                fragment.deliveryView.setText(String.valueOf(iDelivery));
            } else {
                fragment.deliveryLayout.setVisibility(View.GONE);
                fragment.deliveryView.setText("0");
            }

            if (iComment > 0) {
                fragment.commentLayout.setVisibility(View.VISIBLE);
                fragment.commentView.setText(String.valueOf(iComment));
            } else {
                fragment.commentLayout.setVisibility(View.GONE);
                fragment.commentView.setText("0");
            }

            // The badge shows only when IsBest is exactly "1".
            fragment.statusView.setVisibility("1".equals(fragment.userInfo.IsBest) ? View.VISIBLE : View.GONE);

            // This must come before updateUserView, which reads LoginState rather than userInfo.
            UserCredentials credentials = LoginState.getCookieData();
            // These five fields overwrite what login stored. userId and tempMd5 are not touched,
            // so the logged-in state does not change.
            credentials.logo = fragment.userInfo.UserAvatar;
            credentials.nickname = fragment.userInfo.NickName;
            credentials.payPoint = fragment.userInfo.PayPoints;
            credentials.userMoney = fragment.userInfo.UserMoney;
            credentials.mobile = fragment.userInfo.Mobile; // 用户的手机
            LoginState.getInstance().saveCookieData(credentials); // 保存用户可能改变的信息
            fragment.updateUserView();
        }
    }
}
