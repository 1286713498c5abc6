/*
 * Drives the sale countdown text in the activity's tipsText. Each tick writes a prefixed, coloured
 * days/hours/minutes/seconds string. When the pre-start countdown finishes, it shows the start
 * label and asks the activity to begin the promotion countdown. The ongoing countdown only shows
 * the ended label when it finishes.
 */
package com.renveto.ui.pro.pro;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.Spanned;
import android.widget.TextView;

import x.jseven.util.TextColorUtils;

/**
 * With ongoing false it counts down to the sale start; with true it counts down to the sale end.
 */
class SpecialSaleCountDown extends CountDownTimer {
	final GoodsDetailActivity activity;
	private TextView timeView;
	private boolean ongoing;

	public SpecialSaleCountDown(GoodsDetailActivity activity,
			long millisInFuture, long countDownInterval, boolean ongoing) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		this.timeView = activity.tipsText;
		this.ongoing = ongoing;
	}

	public Spanned formatCountdown(long millis) {
		// Splits the milliseconds by taking away each larger unit in turn: 90061000 ms gives 1
		// day, 1 hour, 1 minute and 1 second.
		long days = millis / 86400000L;
		long hours = (millis - days * 86400000L) / 3600000L;
		long minutes = (millis - days * 86400000L - hours * 3600000L) / 60000L;
		long seconds = (millis - days * 86400000L - hours * 3600000L - minutes
				* 60000L) / 1000L;
		String day = String.valueOf(days);
		String hour = String.valueOf(hours);
		// Hours, minutes and seconds are zero-padded to two digits, while days are not padded.
		if (hours < 10L) {
			hour = "0" + hours;
		}

		String minu = String.valueOf(minutes);
		if (minutes < 10L) {
			minu = "0" + minutes;
		}

		String sec = String.valueOf(seconds);
		if (seconds < 10L) {
			sec = "0" + seconds;
		}

		// The day number and its label are left out when less than one full day remains.
		return TextColorUtils.colorText("#fe5842", "", days > 0L ? day : "",
				days > 0L ? " 天 " : "", hour, " 时 ", minu, " 分 ", sec, " 秒");
	}

	public void onFinish() {
		if(!this.ongoing){
			this.timeView.setText("特卖开始");
			this.activity.startPromoteCountdown();
		}else{
			this.timeView.setText("特卖已结束");
		}
		
	}

	public void onTick(long millisUntilFinished) {
		if(!this.ongoing){
			this.timeView.setText(TextUtils.concat("离特卖开始： ", formatCountdown(millisUntilFinished)));
		}else{
			this.timeView.setText(TextUtils.concat("离特卖结束： ", formatCountdown(millisUntilFinished)));
		}
	}
}
