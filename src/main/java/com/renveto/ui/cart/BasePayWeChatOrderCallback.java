/*
 * Handles the server reply that prepares a WeChat payment. It needs status "0", a Data object and
 * a non-empty prepay_id; it then builds a PayReq from Data and hands it to the activity to send.
 * Without a prepay id it reports failure with an empty message, and any other reply reports
 * failure with the server code.
 */
package com.renveto.ui.cart;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.renveto.api.ApiResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.DialogUtils;
import x.jseven.util.StringUtils;

class BasePayWeChatOrderCallback extends ApiResponseHandler {
    final BasePayActivity activity;

    BasePayWeChatOrderCallback(BasePayActivity activity, Context mContext, boolean cancelable) {
        super(mContext, cancelable);
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        DialogUtils.dismissProgressDialog();
    }

    @Override
    public void onResult(JSONObject response, String status, String code, JSONArray data) {
        DialogUtils.dismissProgressDialog();
        JSONObject dataObj = response.optJSONObject("Data");
        // Both conditions are required; a status of "0" with no Data object is treated as a
        // failure and shows the server code.
        if ("0".equals(status) && dataObj != null) {
            String prepayId = dataObj.optString("prepay_id");

            if (StringUtils.isNotEmpty(prepayId)) {
                // Every field is copied from Data unchanged, including the server-supplied sign,
                // because WeChat checks the sign against these exact values; reformatting any of
                // them would make the request fail verification.
                PayReq req = new PayReq();
                req.appId = dataObj.optString("appid");
                req.partnerId = dataObj.optString("partnerid");
                req.prepayId = prepayId;
                req.packageValue = dataObj.optString("package");
                req.nonceStr = dataObj.optString("noncestr");
                req.timeStamp = dataObj.optString("timestamp");
                req.sign = dataObj.optString("sign");
                activity.sendWechatPay(req);
            }else{
                activity.showPayResult(false, "");
            }
        } else {
            activity.showPayResult(false, code);
        }

    }
}
