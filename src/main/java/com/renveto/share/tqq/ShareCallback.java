/*
 * Interprets the reply to a Weibo text post. A ret of 0 toasts success and closes the activity
 * 1500 ms later through FinishRunnable. A ret of 100030 asks the user to log in again. A reply
 * without ret counts as a failure.
 */
package com.renveto.share.tqq;

import android.os.Handler;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class ShareCallback implements IUiListener {

    final Share2TTWeiboActivity activity;

    ShareCallback(Share2TTWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.showToast("已取消");
    }

    @Override
    public void onError(UiError e) {
        activity.showToast("发送失败");
    }

    @Override
    public void onComplete(Object response) {
        try {
            JSONObject json = (JSONObject) response;
            // getInt throws JSONException when "ret" is absent, and that reaches the failure toast
            // below.
            int ret = json.getInt("ret");
            if (ret == 0) {
                activity.showToast("微博分享成功");
                // The 1500 ms delay keeps the success toast visible before finish() closes the
                // screen.
                new Handler().postDelayed(new FinishRunnable(this), 1500);
            } else if (ret == 100030) {
                activity.showToast("分享失败，需重新登录");
            }
        } catch (JSONException e) {
            activity.showToast("分享失败");
        }
    }

}
