/*
 * Countdown that rewrites one TextView every tick with the time left until a sale starts, or until
 * it ends. On finish it shows a final status line. The ongoing flag picks which of the two
 * phrasings is used.
 */
package com.renveto.ui.pro.home;

import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import x.jseven.util.TextColorUtils;

class PromoteCountDownTimer extends CountDownTimer {
    final PromoteGoodsAdapter adapter;
    private TextView textView;
    /**
     * false means the countdown runs toward the sale's start; true means it runs toward the sale's
     * end.
     */
    private boolean ongoing;

    public PromoteCountDownTimer(PromoteGoodsAdapter adapter, long millisInFuture, long countDownInterval, TextView tv, boolean ongoing) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.textView = tv;
        this.ongoing = ongoing;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by successive subtraction. For
     * example, 90061000 ms gives 1 day, then 1 hour, 1 minute and 1 second, shown as "1 天 01 时 01
     * 分 01 秒".
     */
    public Spanned formatRemaining(long remaining) {
        long day = remaining / (24 * 60 * 60 * 1000);
        long hour = (remaining - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = (remaining - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long sec = (remaining - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
        String dayStr = day + "";
        // Hours, minutes and seconds are zero-padded to two digits; the day count is not.
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minStr = min < 10 ? "0" + min : "" + min;
        String secStr = sec < 10 ? "0" + sec : "" + sec;
        // The day part is left out entirely when fewer than one day remains.
        return day > 0 ? TextColorUtils.colorText("#ff4401", "", dayStr, " 天 ", hourStr, " 时 ", minStr, " 分 ", secStr, " 秒") : TextColorUtils.colorText("#ff4401", "", hourStr, " 时 ", minStr, " 分 ", secStr, " 秒");
    }

    @Override
    public void onFinish() {
        // Reaching the start shows "sale started" but does not begin a second countdown toward the
        // end.
        if (!ongoing) {
            textView.setText("特卖开始");
        } else {
            textView.setText("特卖已结束");
        }

    }

    /**
     * Each tick prefixes the formatted remainder with "until sale starts" or "until sale ends"
     * according to ongoing.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (!ongoing) {
            textView.setText(TextUtils.concat("离特卖开始： ", formatRemaining(millisUntilFinished)));
        } else {
            textView.setText(TextUtils.concat("离特卖结束： ", formatRemaining(millisUntilFinished)));
        }

    }
}
