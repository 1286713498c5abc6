/*
 * Reacts to UpdateManager's outcome for VersionCallback's activity: a forced update finishes the
 * activity, and a non-silent check with no update shows a toast.
 */
package com.renveto.base;

class UpdateListener implements com.renveto.update.UpdateListener {
    final VersionCallback versionCallback;

    UpdateListener(VersionCallback versionCallback) {
        this.versionCallback = versionCallback;
    }

    @Override
    public void onUpdateAvailable(boolean forceUpdate) {
        if (forceUpdate) {
            versionCallback.activity.finish();
        }
    }

    @Override
    public void onNoUpdate(boolean silent) {
        if (!silent) {
            versionCallback.activity.showToast("已经是最新版本");
        }
    }
}
