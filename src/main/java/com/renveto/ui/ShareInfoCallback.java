/*
 * Handles the share-info reply for ShareFragment. On status "0" it converts the "Info" object into
 * a ShareInfo, draws the QR code for the share URL and shows the invite code. It then shares to
 * the target it was created with, if that target is not negative.
 */
package com.renveto.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.renveto.bean.Distribution;
import com.renveto.bean.ShareInfo;
import com.renveto.api.ApiResponseHandler;
import com.renveto.view.CodeUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import x.jseven.util.TextColorUtils;

class ShareInfoCallback extends ApiResponseHandler {

    final ShareFragment fragment;
    private final int shareType;

    ShareInfoCallback(ShareFragment fragment, Context context, boolean isProgress, int shareType) {
        super(context, isProgress);
        this.fragment = fragment;
        this.shareType = shareType;
    }

    @Override
    public void onResult(JSONObject jobject, String statusCode, String msg,
                         JSONArray resultData) {
        // The base handler runs first, passing it the same reply and progress flag.
        super.onResult(jobject, statusCode, msg, resultData);
        // Any other status leaves shareInfo and the views unchanged here.
        if ("0".equals(statusCode)) {
            // Field mapping: Title→title, Content→about, Url→shareurl, Pic→sharepic.
            Distribution distribution = new Gson().fromJson(jobject.optJSONObject("Info")
                    .toString(), Distribution.class);
            fragment.shareInfo = new ShareInfo();
            fragment.shareInfo.title = distribution.Title;
            fragment.shareInfo.about = distribution.Content;
            fragment.shareInfo.shareurl = distribution.Url;
            fragment.shareInfo.sharepic = distribution.Pic;
            // -- 生成二维码
            fragment.qrBitmap = CodeUtil.create2DCode(fragment.shareInfo.shareurl);
            fragment.logoImageView.setImageBitmap(fragment.qrBitmap);
            fragment.codeTextView.setText(TextColorUtils.colorText("#ff4401",
                    "邀请码：", distribution.InviteCode));
            // Example: onShow and onResume pass -1, so only the views refresh. A tap on item03
            // passes 5, so ShareRouter runs right after loading.
            if (shareType >= 0)
                fragment.share(shareType);
        }
    }
}
