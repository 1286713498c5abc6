/*
 * Maps the download thread's result codes onto UpdateManager: 0 shows the retry prompt, 1 installs
 * apkFile, and 2 shows the storage error message.
 */
package com.renveto.update;

import android.os.Handler;
import android.os.Message;

class UpdateMessageHandler extends Handler {
    final UpdateManager owner;

    UpdateMessageHandler(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                owner.showRetryPrompt();
                break;

            case 1:
                owner.installApk(owner.apkFile);
                break;

            case 2:
                owner.showDownloadError();
                break;
        }
    }
}
