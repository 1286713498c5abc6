package com.renveto.update;

/** 当检测更新时交由调用者处理的事件监听 */
public interface UpdateListener {

	/** 无新版本 */
	void onNoUpdate(boolean isAuto);

	/** 有新版本但未升级时回调，isForce 表示是否强制更新 */
	void onUpdateAvailable(boolean isForce);

}
