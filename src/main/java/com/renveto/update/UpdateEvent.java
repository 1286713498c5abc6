/*
 * Holds the result of a version check: it compares the server's version codes with the installed
 * one and keeps the URL, message and file name that the download needs.
 */
package com.renveto.update;

import com.renveto.bean.Version;

import x.jseven.util.DateUtils;

public class UpdateEvent {

	/** 是否是自动检测 */
	private boolean isAuto;

	private int updateStatus;

	private String updateUrl;

	private String updateMessage;

	private String updateVersion;

	private String downloadName;

	/**
	 * Status is 0 when Version is not above currentVersionCode, 2 when VersionForce is above it
	 * too, and 1 otherwise. For example, with current 5 and Version 7, VersionForce 6 gives 2 and
	 * VersionForce 5 gives 1. Integer.valueOf throws NumberFormatException on non-numeric codes.
	 */
	public UpdateEvent(boolean isAuto, int currentVersionCode, Version versionInfo) {
		int status = 0;

		if (Integer.valueOf(versionInfo.Version) > currentVersionCode) {
			if (Integer.valueOf(versionInfo.VersionForce) > currentVersionCode) {
				status = 2;
			} else {
				status = 1;
			}
		}

		this.isAuto = isAuto;
		this.updateStatus = status;

		this.updateUrl = versionInfo.Url;
		this.updateMessage = versionInfo.Message;
		this.updateVersion = versionInfo.Version;
		this.downloadName = "food-v" + versionInfo.Version + "-" + DateUtils.now() + ".apk";
	}

	/** 是否是自动检测 */
	public boolean isAuto() {
		return isAuto;
	}

	/**
	 * update 更新版本 0 不用更新 update 1 非强制更新 update 2 强制更新
	 */
	public int getUpdateStatus() {
		return updateStatus;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public String getUpdateMessage() {
		return updateMessage;
	}

	public String getDownloadName() {
		return downloadName;
	}

	@Override
	public String toString() {
		return "UpdateEvent [isAuto=" + isAuto + ", updateStatus=" + updateStatus + ", updateUrl=" + updateUrl
				+ ", updateMessage=" + updateMessage + ", updateVersionCode=" + updateVersion + ", downloadName="
				+ downloadName + "]";
	}

}
