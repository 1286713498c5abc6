/*
 * Runs once per process, before any screen opens. It initializes the shared app context, records
 * the installed version code, and sets up image loading and sharing.
 */
package com.renveto;

import android.app.Application;

import com.renveto.share.ShareRouter;

import x.jseven.AppContext;
import x.jseven.image.ImageLoaderUtil;
import x.jseven.util.AppUtils;

/** The app's Application: sets up what the screens rest on. */
public class MyApplication extends Application {
	/** The installed version, compared with the server's. */
	public static int versionCode;

	@Override
	public void onCreate() {
		super.onCreate();
		AppContext.init(this);
		versionCode = AppUtils.getVersionCode(this);
		ImageLoaderUtil.init(this);
		ShareRouter.init(this);
	}
}
