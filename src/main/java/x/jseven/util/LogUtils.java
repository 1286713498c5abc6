/*
 * Static logging front end that can be switched off through enabled and tags each message with the
 * calling class. formatMessage sets the shared tag field as a side effect. Each log method
 * therefore calls it before passing tag to Log.
 */
package x.jseven.util;

import android.annotation.SuppressLint;
import android.util.Log;

public final class LogUtils {
	private static boolean enabled = true;
	private static String tag;
	protected static String getCallerInfo() {
		return formatMessage("");
	}
	public static void debug(String msg) {
		if (enabled) {
			msg = formatMessage(msg);
			Log.d(tag, msg);
		}
	}

	public static void logException( Throwable t) {
		if (enabled) {
			String msg = getCallerInfo();
			Log.e(tag, msg, t);
		}
	}

	public static void info( String msg) {
		if (enabled) {
			msg = formatMessage(msg);
			Log.i(tag, msg);
		}
	}

	public static void error(String msg) {
		if (enabled) {
			msg = formatMessage(msg);
			Log.e(tag, msg);
		}
	}

	// Uses the calling class as the log tag and prefixes the caller's method and line.
	@SuppressLint("DefaultLocale") protected static String formatMessage( String originalMessage){
		Throwable e = new Throwable().fillInStackTrace();
		StackTraceElement[] stack = e.getStackTrace();
		// Index 0 is formatMessage, 1 is the LogUtils method that called it, and 2 is that
		// method's caller. This fixed depth matches direct calls from debug, info or error.
		StackTraceElement frame = stack[2];
		tag = frame.getClassName();
		return String.format("[method:%s, lineNumber:%d]:%s", frame.getMethodName(), frame.getLineNumber(), originalMessage);
	}
}
