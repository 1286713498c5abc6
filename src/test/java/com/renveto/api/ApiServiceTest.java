/*
 * Checks ApiResponseHandler against ShopServer's answers. A success passes the status and the
 * array stored under the handler's list key. An error status passes the message and no list. A
 * transport failure calls onFailure and then onFinish. DialogUtils' loading dialog opens again
 * after a cancel or a recreated screen. Recorder logs each callback's name in order so whole
 * sequences can be compared.
 */
package com.renveto.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.renveto.AppConfig;
import com.renveto.ShopTest;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import x.jseven.util.DialogUtils;

public class ApiServiceTest extends ShopTest {
	/** Records what reaches the handler, in order. */
	static class Recorder extends ApiResponseHandler {
		/**
		 * Compared through toString, for example "[result, finish]".
		 */
		final List<String> events = new ArrayList<String>();
		String status, message;
		JSONArray list;

		/**
		 * The key passed to super picks which array of the response reaches onResult as list.
		 */
		Recorder(String listKey) {
			super(RuntimeEnvironment.getApplication(), listKey);
		}

		@Override
		public void onResult(JSONObject root, String status, String message, JSONArray list) {
			events.add("result");
			this.status = status;
			this.message = message;
			this.list = list;
		}

		@Override
		public void onFailure(int code, Header[] headers, byte[] body, Throwable error) {
			events.add("failure");
		}

		@Override
		public void onFinish() {
			events.add("finish");
		}
	}

	@Test
	public void successHandsTheListUnderItsKey() throws Exception {
		Recorder handler = new Recorder("List");
		ApiService.getCategories(new HashMap<String, String>(), handler);
		// finish comes last on every path shown, so waiting for it covers both success and
		// failure.
		await(() -> handler.events.contains("finish"));
		assertEquals("[result, finish]", handler.events.toString());
		assertEquals("0", handler.status);
		// Three categories come from the server's data file.
		assertEquals(3, handler.list.length());
		assertEquals("葡萄酒", handler.list.getJSONObject(0).getString("CategoryName"));
	}

	@Test
	public void errorStatusHandsItsMessage() throws Exception {
		Recorder handler = new Recorder("List");
		ApiService.getShareInfo(new HashMap<String, String>(), handler);
		await(() -> handler.events.contains("finish"));
		assertEquals("1", handler.status);
		assertEquals("请先登录", handler.message);
		// The error answer carries no list under the key, so list stays null.
		assertNull(handler.list);
	}

	/** The "加载中..." dialog of a request that shows one, as ApiResponseHandler opens and closes it. */
	@Test
	public void theLoadingDialogShowsAgainOnceCancelledOrItsScreenRecreated() {
		ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
		DialogUtils.showProgressDialog(screen.get(), "加载中...");
		// Cancelling acts like the user backing out; the next show must open a new dialog instead
		// of relying on the cancelled one.
		ShadowDialog.getLatestDialog().cancel();
		DialogUtils.showProgressDialog(screen.get(), "加载中...");
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Recreating destroys the activity the old dialog belonged to; assertNotSame proves a new
		// dialog is built for the new activity.
		screen.recreate();
		DialogUtils.showProgressDialog(screen.get(), "加载中...");
		assertNotSame(loading, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		DialogUtils.dismissProgressDialog();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void failedRequestCallsOnFailureThenOnFinish() throws Exception {
		// The current URL is saved and restored in finally, so the other tests in this class still
		// reach the server.
		String url = AppConfig.serverUrl;
		// Done inline rather than through failing so the exact callback order can be checked.
		AppConfig.setServer(url + "/nowhere");
		try {
			Recorder handler = new Recorder("List");
			ApiService.getCategories(new HashMap<String, String>(), handler);
			await(() -> handler.events.contains("finish"));
			assertEquals("[failure, finish]", handler.events.toString());
		} finally {
			AppConfig.setServer(url);
		}
	}
}
