/*
 * Downloads the update package over HTTP into a file on a background thread. It writes through
 * UpdateManager's shared fields, so the speed timer and the progress dialog can read the byte
 * count. The result goes to UpdateManager's handler: 0 for failure, meaning an unknown length, an
 * empty file or any exception, and 1 for success, which leads to installation. The finally block
 * always stops the timer, closes the dialog and notification, and releases the connection and both
 * streams.
 */
package com.renveto.update;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

import x.jseven.util.FileUtils;

class DownloadThread extends Thread {
    final UpdateManager owner;
    private final Timer timer;

    DownloadThread(UpdateManager owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        try {
            owner.apkFile = FileUtils.getFile("Apk", owner.updateInfo.getDownloadName());
            owner.url = new URL(owner.updateInfo.getUpdateUrl());
            owner.connection = (HttpURLConnection) owner.url.openConnection();
            owner.connection.setConnectTimeout(5 * 1000);
            owner.connection.setReadTimeout(5 * 1000);
            owner.connection.setDoInput(true);

            int fileSize = owner.connection.getContentLength();

            // getContentLength gives -1 when the server sends no length. Without a positive size
            // no percentage can be computed, so the download is reported as failed.
            if (fileSize <= 0) {
                owner.handler.sendEmptyMessage(0);
            } else {
                owner.progressView.setTotalSize(fileSize);
                owner.fos = new FileOutputStream(owner.apkFile);

                byte[] buf = new byte[1024];
                owner.is = owner.connection.getInputStream();

                while (true) {
                    int byteLength = owner.is.read(buf);

                    // A negative count marks the end of the stream.
                    if (byteLength <= 0) {
                        break;
                    }

                    owner.fos.write(buf, 0, byteLength);

                    owner.downloadedBytes += byteLength;

                    owner.progressView.setDownloaded(owner.downloadedBytes);
                }

                // A file that is still empty after the loop counts as a failure even when the
                // stream ended normally.
                if (owner.apkFile.length() <= 0) {
                    owner.handler.sendEmptyMessage(0);
                } else {
                    owner.handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            owner.handler.sendEmptyMessage(0);
            e.printStackTrace();
        } finally {
            timer.cancel();
            owner.progressView.dismissDialog();
            owner.progressView.cancelNotification();

            if (owner.connection != null) {
                owner.connection.disconnect();
            }

            try {
                if (owner.is != null) {
                    owner.is.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            try {
                if (owner.fos != null) {
                    owner.fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
}
