/*
 * Applies download progress to the views on the handler's thread, reading the scaled fields that
 * DownloadProgressDialog stores. A what_show message refreshes the dialog, and a what_speed
 * message refreshes the speed line. Once a notification exists, speed messages redraw the whole
 * notification instead, so it changes about once a second along with the timer.
 */
package com.renveto.update;

import android.os.Handler;
import android.os.Message;

import com.youzi.yz.R;

class ProgressHandler extends Handler {
    final DownloadProgressDialog owner;

    ProgressHandler(DownloadProgressDialog owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Both values are in the same unit, so their ratio is the fraction done. For example, 2.5
        // of 5.0 M gives 0.5, which shows as 50 on the bar.
        double percent = owner.downloaded/ owner.totalSize;
        switch(msg.what){
            case DownloadProgressDialog.what_show:
                if (owner.notification == null){
                    // Skips the redraw while the whole percent is unchanged, because setDownloaded
                    // fires after every chunk that is read.
                    if (owner.lastPercent !=(int) (percent * 100)){
                        owner.progressBar.setProgress((int) (percent * 100));
                        owner.percentText.setText(DownloadProgressDialog.percentFormat.format(percent));
                        owner.numberText.setText(DownloadProgressDialog.sizeFormat.format(owner.downloaded) + "/" + DownloadProgressDialog.sizeFormat.format(owner.totalSize)
                                + (owner.unitSize == 1024 ? "K" : "M"));
                        owner.lastPercent = (int) (percent * 100);
                    }
                }
                break;
            case DownloadProgressDialog.what_speed:
                if (owner.notification == null){
                    owner.speedText.setText(owner.speed + "K/s");
                }else {
                    owner.notification.contentView.setProgressBar(R.id.notification_progressBar, 100, (int) (percent * 100), false);
                    // The percent text keeps its previous content until at least 1% is done.
                    if ((int) (percent * 100) != 0) {
                        owner.notification.contentView.setTextViewText(R.id.notification_percent, DownloadProgressDialog.percentFormat.format(percent));
                    }
                    owner.notification.contentView.setTextViewText(R.id.notification_number, DownloadProgressDialog.sizeFormat.format(owner.downloaded) + "/" + DownloadProgressDialog.sizeFormat.format(owner.totalSize)
                            + (owner.unitSize == 1024 ? "K" : "M"));
                    owner.notification.contentView.setTextViewText(R.id.notification_speed, owner.speed + "K/s");
                    owner.updateNotification();
                }
                break;
        }
    }
}
