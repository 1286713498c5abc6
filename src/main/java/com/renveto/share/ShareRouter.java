/*
 * Routes one share request to the WeChat, QQ, Tencent Weibo, Sina Weibo or plain-text helpers by
 * an integer channel. init stores the WeChat and Tencent SDK objects in static fields. Channels 1
 * to 4 use those objects, so init must run before them.
 */
package com.renveto.share;

import android.app.Activity;
import android.content.Context;

import com.renveto.share.qq.QqShareHelper;
import com.renveto.share.sina.SinaShare;
import com.renveto.share.text.TextShare;
import com.renveto.share.wechat.WeChatShare;

public class ShareRouter {

    public static void init(Context context){
        WeChatShare.registerWeChat(context, "YOUR_WECHAT_APP_ID");
        QqShareHelper.initTencent(context, "YOUR_QQ_APP_ID");
    }

    public static void share(Activity activity, int channel, String title,
                             String intro, String thumb, String url) {
        // Channels 1 and 2 both download the thumbnail first and differ only in the timeline flag,
        // and 3 and 4 differ only in toZone. Channels 5 to 8 put a fixed label before the title. A
        // channel value with no case does nothing.
        switch (channel) {
            case 6:
                QqShareHelper.shareToTencentWeibo(activity, "来自示例应用的分享: " + title, intro, url);
                break;
            case 1:
                WeChatShare.downloadThumbAndShare(activity, title, intro, thumb, url, false);
                break;
            case 2:
                WeChatShare.downloadThumbAndShare(activity, title, intro, thumb, url, true);
                break;
            case 3:
                QqShareHelper.shareToQq(activity, title, intro, thumb, url, false);
                break;
            case 4:
                QqShareHelper.shareToQq(activity, title, intro, thumb, url, true);
                break;
            case 7:
                // 带主题的文本分享
                TextShare.share(activity, "来自示例应用的分享", "来自示例应用的分享" + ": " + title + " " + url);
                break;
            case 8:
                // 纯文本分享
                TextShare.share(activity, "来自示例应用的分享: " + title + " " + url);
                break;
            case 5:
                SinaShare.launch(activity, "来自示例应用的分享: " + title, intro, url);
                break;
        }
    }
}
