/*
 * Holds one static Context set by init; getContext returns null until init has run.
 */
package x.jseven;

import android.content.Context;

/**
 * 全局的Application Context，由Application在启动时设置
 */
public class AppContext {
	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static Context getContext() {
		return context;
	}
}
