/*
 * Reports whether the device has an active network that is connected or still connecting, using
 * the context held by AppContext. Having no active network counts as offline.
 */
package x.jseven.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import x.jseven.AppContext;

/**
 * @ClassName: NetworkUtils 
 * @Description: 判断网络状态的工具类
 *
 */
public class NetworkUtils {
	/**
	 * 判断当前是否联网      
	 * @Title: isNetworkConnected 
	 * @return
	 */
	public static boolean isNetworkConnected(){
		ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

}
