/*
 * Turns every server call into an asynchronous form POST through one shared AsyncHttpClient. Each
 * public method picks an action name, wraps its input in RequestParams and goes through post,
 * which adds the login's uid and builds the URL from AppConfig.serverUrl as it stands at call
 * time. Replies reach the handler's callbacks after the method has returned, so callers get no
 * result on return. Only getByUrl bypasses post, sending to an arbitrary URL without the uid.
 */
package com.renveto.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.renveto.AppConfig;
import com.renveto.storage.LoginState;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

/**
 * The shop server's API: each call posts its parameters to AppConfig.serverUrl + "/api/" + the call's
 * name, with "uid" (the login's tempMd5) added while logged in, and answers through the handler.
 */
public class ApiService {
	/** Each request gets its own HttpContext over the client's shared one, so that no request picks up another's connection. */
	private static final AsyncHttpClient client = new AsyncHttpClient() {
		// Overrides the request factory so that every request, whichever method issued it, gets a
		// fresh context before the library builds it.
		@Override
		protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
				String contentType, ResponseHandlerInterface responseHandler, Context context) {
			// A BasicHttpContext made with a parent reads any attribute it lacks from that parent
			// and keeps its own writes, so the client's shared attributes stay visible while
			// per-request state stays separate.
			return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
		}
	};

	/**
	 * This is the common path of every call except getByUrl, and it is package-private so only
	 * this package can send raw actions. The URL is read from AppConfig on each call, so a
	 * setServer takes effect from the next request.
	 */
	static void post(String action, RequestParams params, AsyncHttpResponseHandler handler) {
		// The login check runs for each request, so calls made before login carry no uid and later
		// ones do. params is changed in place, which for submitRequest means the caller's own
		// object.
		if (LoginState.isLoggedIn()) params.put("uid", LoginState.getCookieData().getTempMd5());
		// client.post returns at once; the handler's onStart, onSuccess or onFailure, and onFinish
		// follow asynchronously.
		client.post(AppConfig.serverUrl + "/api/" + action, params, handler);
	}

	/**
	 * Each map wrapper copies the map's entries into a new RequestParams, so the uid that post
	 * adds never lands in the caller's map. The action string names the path, here serverUrl +
	 * "/api/addToCart".
	 */
	public static void addToCart(Map<String, String> params, ApiResponseHandler handler) {
		post("addToCart", new RequestParams(params), handler);
	}

	/**
	 * The wrappers below follow the same pattern: apart from uid, the map is the whole request
	 * body, and nothing here checks which keys an action needs.
	 */
	public static void applyCash(Map<String, String> params, ApiResponseHandler handler) {
		post("applyCash", new RequestParams(params), handler);
	}

	public static void applyTasting(Map<String, String> params, ApiResponseHandler handler) {
		post("applyTasting", new RequestParams(params), handler);
	}

	public static void bindCoupon(Map<String, String> params, ApiResponseHandler handler) {
		post("bindCoupon", new RequestParams(params), handler);
	}

	public static void cancelOrder(Map<String, String> params, ApiResponseHandler handler) {
		post("cancelOrder", new RequestParams(params), handler);
	}

	public static void changePassword(Map<String, String> params, ApiResponseHandler handler) {
		post("changePassword", new RequestParams(params), handler);
	}

	public static void checkoutCart(Map<String, String> params, ApiResponseHandler handler) {
		post("checkoutCart", new RequestParams(params), handler);
	}

	public static void collectItem(Map<String, String> params, ApiResponseHandler handler) {
		post("collectItem", new RequestParams(params), handler);
	}

	/**
	 * Posts to its own action, collectItemAlt, not to collectItem; with the same parameter shape,
	 * only the path the server sees differs.
	 */
	public static void collectItemAlt(Map<String, String> params, ApiResponseHandler handler) {
		post("collectItemAlt", new RequestParams(params), handler);
	}

	public static void confirmOrderReceived(Map<String, String> params, ApiResponseHandler handler) {
		post("confirmOrderReceived", new RequestParams(params), handler);
	}

	public static void confirmSignActivity(Map<String, String> params, ApiResponseHandler handler) {
		post("confirmSignActivity", new RequestParams(params), handler);
	}

	public static void deleteAddress(Map<String, String> params, ApiResponseHandler handler) {
		post("deleteAddress", new RequestParams(params), handler);
	}

	public static void getAddressList(Map<String, String> params, ApiResponseHandler handler) {
		post("getAddressList", new RequestParams(params), handler);
	}

	public static void getArticle(Map<String, String> params, ApiResponseHandler handler) {
		post("getArticle", new RequestParams(params), handler);
	}

	public static void getCashList(Map<String, String> params, ApiResponseHandler handler) {
		post("getCashList", new RequestParams(params), handler);
	}

	public static void getCategories(Map<String, String> params, ApiResponseHandler handler) {
		post("getCategories", new RequestParams(params), handler);
	}

	public static void getCommentList(Map<String, String> params, ApiResponseHandler handler) {
		post("getCommentList", new RequestParams(params), handler);
	}

	public static void getCountries(Map<String, String> params, ApiResponseHandler handler) {
		post("getCountries", new RequestParams(params), handler);
	}

	public static void getCouponList(Map<String, String> params, ApiResponseHandler handler) {
		post("getCouponList", new RequestParams(params), handler);
	}

	public static void getGoodsInfo(Map<String, String> params, ApiResponseHandler handler) {
		post("getGoodsInfo", new RequestParams(params), handler);
	}

	public static void getGoodsList(Map<String, String> params, ApiResponseHandler handler) {
		post("getGoodsList", new RequestParams(params), handler);
	}

	public static void getIndexAd(Map<String, String> params, ApiResponseHandler handler) {
		post("getIndexAd", new RequestParams(params), handler);
	}

	public static void getIndexGoodsList(Map<String, String> params, ApiResponseHandler handler) {
		post("getIndexGoodsList", new RequestParams(params), handler);
	}

	public static void getMyBonus(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyBonus", new RequestParams(params), handler);
	}

	public static void getMyComments(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyComments", new RequestParams(params), handler);
	}

	public static void getMyCouponList(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyCouponList", new RequestParams(params), handler);
	}

	public static void getMyGoods(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyGoods", new RequestParams(params), handler);
	}

	public static void getMyJunior(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyJunior", new RequestParams(params), handler);
	}

	public static void getMyMessages(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyMessages", new RequestParams(params), handler);
	}

	public static void getMyMoney(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyMoney", new RequestParams(params), handler);
	}

	public static void getMyPoints(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyPoints", new RequestParams(params), handler);
	}

	public static void getMyStore(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyStore", new RequestParams(params), handler);
	}

	public static void getMyTasting(Map<String, String> params, ApiResponseHandler handler) {
		post("getMyTasting", new RequestParams(params), handler);
	}

	public static void getOrderInfo(Map<String, String> params, ApiResponseHandler handler) {
		post("getOrderInfo", new RequestParams(params), handler);
	}

	public static void getOrderList(Map<String, String> params, ApiResponseHandler handler) {
		post("getOrderList", new RequestParams(params), handler);
	}

	public static void getRechargeList(Map<String, String> params, ApiResponseHandler handler) {
		post("getRechargeList", new RequestParams(params), handler);
	}

	public static void getShareInfo(Map<String, String> params, ApiResponseHandler handler) {
		post("getShareInfo", new RequestParams(params), handler);
	}

	public static void getSignActivity(Map<String, String> params, ApiResponseHandler handler) {
		post("getSignActivity", new RequestParams(params), handler);
	}

	public static void getSignActivityNum(Map<String, String> params, ApiResponseHandler handler) {
		post("getSignActivityNum", new RequestParams(params), handler);
	}

	public static void getSpaces(Map<String, String> params, ApiResponseHandler handler) {
		post("getSpaces", new RequestParams(params), handler);
	}

	public static void getStoreAddressList(Map<String, String> params, ApiResponseHandler handler) {
		post("getStoreAddressList", new RequestParams(params), handler);
	}

	public static void getStoreInfo(Map<String, String> params, ApiResponseHandler handler) {
		post("getStoreInfo", new RequestParams(params), handler);
	}

	public static void getTastingList(Map<String, String> params, ApiResponseHandler handler) {
		post("getTastingList", new RequestParams(params), handler);
	}

	public static void getTastingReport(Map<String, String> params, ApiResponseHandler handler) {
		post("getTastingReport", new RequestParams(params), handler);
	}

	public static void getUserInfo(Map<String, String> params, ApiResponseHandler handler) {
		post("getUserInfo", new RequestParams(params), handler);
	}

	/**
	 * Normally sent while logged out, so post adds no uid; a uid appears only if LoginState still
	 * reports an earlier login.
	 */
	public static void login(Map<String, String> params, ApiResponseHandler handler) {
		post("login", new RequestParams(params), handler);
	}

	public static void modifyAddress(Map<String, String> params, ApiResponseHandler handler) {
		post("modifyAddress", new RequestParams(params), handler);
	}

	public static void modifyCart(Map<String, String> params, ApiResponseHandler handler) {
		post("modifyCart", new RequestParams(params), handler);
	}

	public static void modifyUserInfo(Map<String, String> params, ApiResponseHandler handler) {
		post("modifyUserInfo", new RequestParams(params), handler);
	}

	public static void payOrder(Map<String, String> params, ApiResponseHandler handler) {
		post("payOrder", new RequestParams(params), handler);
	}

	public static void postComment(Map<String, String> params, ApiResponseHandler handler) {
		post("postComment", new RequestParams(params), handler);
	}

	public static void recharge(Map<String, String> params, ApiResponseHandler handler) {
		post("recharge", new RequestParams(params), handler);
	}

	public static void register(Map<String, String> params, ApiResponseHandler handler) {
		post("register", new RequestParams(params), handler);
	}

	/**
	 * Usually called while logged out, so the request carries only the caller's map.
	 */
	public static void resetPasswordByPhone(Map<String, String> params, ApiResponseHandler handler) {
		post("resetPasswordByPhone", new RequestParams(params), handler);
	}

	public static void setDefaultAddress(Map<String, String> params, ApiResponseHandler handler) {
		post("setDefaultAddress", new RequestParams(params), handler);
	}

	public static void submitFeedback(Map<String, String> params, ApiResponseHandler handler) {
		post("submitFeedback", new RequestParams(params), handler);
	}

	public static void thirdLogin(Map<String, String> params, ApiResponseHandler handler) {
		post("thirdLogin", new RequestParams(params), handler);
	}

	public static void verifyMessage(Map<String, String> params, ApiResponseHandler handler) {
		post("verifyMessage", new RequestParams(params), handler);
	}

	/**
	 * Sends no parameters of its own, so the body holds only uid when logged in and is empty
	 * otherwise.
	 */
	public static void checkVersion(ApiResponseHandler handler) {
		post("checkVersion", new RequestParams(), handler);
	}

	/**
	 * Takes RequestParams rather than a map so callers can send files or other non-string values.
	 * The same object goes to post, changed only by the uid.
	 */
	public static void submitRequest(RequestParams params, ApiResponseHandler handler) {
		post("submitRequest", params, handler);
	}

	/**
	 * Single-file form of uploadFiles, so both share the file0 naming and the missing-file failure
	 * path.
	 */
	public static void uploadFile(File file, ApiResponseHandler handler) {
		ArrayList<File> files = new ArrayList<File>();
		files.add(file);
		uploadFiles(files, handler);
	}

	/** The files go as file0, file1, ... in the order given. */
	public static void uploadFiles(ArrayList<File> files, ApiResponseHandler handler) {
		// Built empty so that only the files and, through post, the uid are sent.
		RequestParams params = new RequestParams();
		try {
			// RequestParams.put with a File throws FileNotFoundException when the file does not
			// exist, and one bad file stops the whole upload.
			for (int i = 0; i < files.size(); i++) params.put("file" + i, files.get(i));
		} catch (FileNotFoundException e) {
			// No request was sent, so the client will never call back. The failure and finish
			// callbacks are invoked directly, with status 0 and null headers and body, so the
			// handler still ends its usual sequence. onStart is skipped, so no loading dialog was
			// opened.
			handler.onFailure(0, null, null, e);
			handler.onFinish();
			// Returning here keeps a partial set of files from being posted.
			return;
		}
		// An empty list still posts, with no file parts.
		post("uploadFiles", params, handler);
	}

	/** A plain GET of any URL, e.g. a share thumbnail. */
	public static void getByUrl(String url, AsyncHttpResponseHandler handler) {
		// Bypasses post: no uid, no serverUrl prefix, a GET rather than a POST, and any
		// AsyncHttpResponseHandler is accepted, since the reply need not be the JSON envelope.
		client.get(url, handler);
	}
}
