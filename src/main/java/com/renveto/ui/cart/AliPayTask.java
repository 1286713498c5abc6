/*
 * Runs one Alipay payment on whatever thread calls run, then sends the raw result string back
 * through the given Handler as a Message with what set to 1 and the result in obj.
 */
package com.renveto.ui.cart;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayTask implements Runnable {
    final BasePayActivity activity;
    private final Handler handler;
    private final String payInfo;

    AliPayTask(BasePayActivity activity, String payInfo, Handler handler) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);
        // 支付结果处理
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
