/*
 * Shows download progress, first in a modal dialog and then, once the user confirms or cancels it,
 * in a status-bar notification. The download thread calls setTotalSize once, then setDownloaded
 * and setSpeed repeatedly; these only store scaled values and post a message, so ProgressHandler
 * does every view update on the Looper of the thread that built this object. Whether notification
 * is still null decides which of the two displays is updated.
 */
package com.renveto.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.ui.MainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DownloadProgressDialog {
	public static final int what_show = 0;
	public static final int what_speed = 1;
	Dialog dialog;
	ProgressBar progressBar;
	TextView numberText;
	TextView percentText;
	TextView speedText;
	private Button confirmButton;

	private Context context;
	private NotificationManager notificationManager;
	private int notificationId = 1;

	/**
	 * Builds and shows the dialog at once; both attached listeners hand the display over to
	 * showNotification.
	 */
	public DownloadProgressDialog(Context context) {
		this.context = context;

		// dialog
		dialog = new Dialog(context, R.style.confirmDialog);
		dialog.setContentView(R.layout.dialog_progress);

		progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);

		numberText = (TextView) dialog.findViewById(R.id.progress_number);
		percentText = (TextView) dialog.findViewById(R.id.progress_percent);
		speedText = (TextView) dialog.findViewById(R.id.progress_speed);

		confirmButton = (Button) dialog.findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		dialog.setOnCancelListener(new DialogCancelListener(this));

		dialog.show();
	}

	Notification notification;

	/**
	 * Every call builds a new Notification under the same notificationId, so a repeat replaces the
	 * earlier one instead of adding another. The bar starts at 0 of 100, and tapping brings
	 * MainActivity to the front.
	 */
	public void showNotification() {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Notification
		notification = new Notification(android.R.drawable.stat_sys_download_done, "示例应用正在下载", System.currentTimeMillis());

		notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_update);
		notification.contentView.setProgressBar(R.id.notification_progressBar, 100, 0, false);

		 Intent intent = new Intent(context, MainActivity.class);
		 intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

		notification.contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

		updateNotification();
	}

	// 单位大小：K 或 M
	int unitSize = 1024;
	double totalSize;

	/**
	 * Picks the display unit from the raw byte count: above 1 MiB sizes are shown in M, otherwise
	 * in K. For example, 5,242,880 bytes gives unitSize 1048576 and totalSize 5.0. It must run
	 * before setDownloaded, which divides by the same unitSize.
	 */
	public void setTotalSize(double totalSize) {
		if (totalSize > 1024 * 1024) {
			unitSize = 1024 * 1024;
		} else {
			unitSize = 1024;
		}
		this.totalSize = totalSize / unitSize;
	}

	double downloaded;

	public void setDownloaded(double downloaded) {
		this.downloaded = downloaded / unitSize;
		handler.sendEmptyMessage(what_show);
	}

	String speed;

	public void setSpeed(String speed) {
		this.speed = speed;
		handler.sendEmptyMessage(what_speed);
	}

	static final NumberFormat percentFormat = NumberFormat.getPercentInstance();
	static final DecimalFormat sizeFormat = new DecimalFormat("###.##");
	/**
	 * Lets ProgressHandler skip dialog redraws until the whole-number percent changes.
	 */
	int lastPercent = 0;

	Handler handler = new ProgressHandler(this);

	public void updateNotification() {
		notificationManager.notify(notificationId, notification);
	}

	public void dismissDialog() {
		dialog.dismiss();
	}

	public void cancelNotification() {
		if (notification != null) {
			notificationManager.cancel(notificationId);
		}
	}
}
