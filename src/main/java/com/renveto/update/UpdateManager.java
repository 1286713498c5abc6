/*
 * Drives an app update. showUpdatePrompt turns the status from UpdateEvent into a listener call or
 * a confirm dialog. startDownload opens the progress dialog, then starts a one-second speed timer
 * and a DownloadThread. That thread shares this object's connection, stream, file and counter
 * fields, and it posts its result to UpdateMessageHandler, which installs the package or offers a
 * retry. The static downloading flag is set when a download starts and is cleared only in
 * installApk.
 */
package com.renveto.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import x.jseven.util.DialogUtils;
import x.jseven.util.FileUtils;
import x.jseven.util.NetworkUtils;

public class UpdateManager {

	public static boolean downloading = false;

	DownloadProgressDialog progressView;

	UpdateEvent updateInfo;
	public UpdateListener listener;

	public UpdateManager(Context context, UpdateEvent updateInfo, UpdateListener listener) {
		this.context = context;
		this.updateInfo = updateInfo;
		this.listener = listener;
	}

	File apkFile;
	URL url = null;
	HttpURLConnection connection = null;
	InputStream is = null;
	FileOutputStream fos = null;
	DecimalFormat speedFormat = new DecimalFormat("0.00");
	/**
	 * Byte counters written by the download thread and sampled by the timer thread;
	 * startSpeedTimer resets both to zero.
	 */
	int lastDownloadedBytes;
	int downloadedBytes;
	private Context context;

	/**
	 * Bound to the Looper of the constructing thread, so download results are handled there, where
	 * dialogs and toasts can be shown.
	 */
	Handler handler = new UpdateMessageHandler(this);

	final void showDownloadError() {
		try {
			DialogUtils.showMessageDialog(context, "下载失败,请检查手机内存或者SD卡空间是否不足！");
		} catch (Exception e) {
			Toast.makeText(context, "下载失败,请检查手机内存或者SD卡空间是否不足", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void showUpdatePrompt() {
		switch (updateInfo.getUpdateStatus()) {
		case 0:
			if (listener != null) {
				listener.onNoUpdate(updateInfo.isAuto());
			}
			break;

		case 1:
			DialogUtils
					.showConfirmDialog(context, "版本更新", updateInfo.getUpdateMessage(), "下次再说", "马上升级",
							new UpdateChoiceListener(this))
					.setOnCancelListener(new PromptCancelListener(this));
			break;

		// The only difference from case 1 is the empty negative-button text.
		case 2:
			DialogUtils
					.showConfirmDialog(context, "版本更新", updateInfo.getUpdateMessage(), "", "马上升级",
							new UpdateChoiceListener(this))
					.setOnCancelListener(new PromptCancelListener(this));
			break;
		}
	}

	/** 安装 */
	public void installApk(File file) {
		downloading = false;

		Intent intent = new Intent();

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/** 通知检查更新完毕 */
	protected void notifyListener() {
		if (listener != null) {
			listener.onUpdateAvailable(updateInfo.getUpdateStatus() == 2);
		}
	}

	/** 开始下载 */
	public void startDownload() {
		if (NetworkUtils.isNetworkConnected() || FileUtils.isSdCardMounted()) {
			progressView = new DownloadProgressDialog(context);
			startSpeedTimer();
			downloading = true;
		}
	}

	public void showRetryPrompt() {
		try {
			DialogUtils.showConfirmOnly(context, "更新下载失败，是否重新下载？", new RetryChoiceListener(this));
		} catch (Exception e) {
			Toast.makeText(context, "下载失败，请重新下载！", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/**
	 * The counters are reset before the timer's first run, which has zero delay, so the first
	 * speed reading covers only bytes received since this start.
	 */
	private void startSpeedTimer() {
		this.downloadedBytes = 0;
		this.lastDownloadedBytes = 0;

		Timer timer = new Timer();
		TimerTask task = new SpeedTimerTask(this);
		timer.schedule(task, 0, 1000);

		new DownloadThread(this, timer).start();
	}
}
