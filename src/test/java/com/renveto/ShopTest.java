/*
 * Base class for the Robolectric tests. It starts one ShopServer per test class and points
 * AppConfig at its URL, and it clears the login cookies before each test. Its helpers log in
 * through the real login screen, send requests to a path that does not answer, and capture a raw
 * server reply. Each helper waits through await, which is the only way these tests let
 * asynchronous HTTP answers and delayed posts run. The server, AppConfig's URL and LoginState's
 * cookies are all static and shared.
 */
package com.renveto;

import android.widget.EditText;

import com.renveto.api.ApiResponseHandler;
import com.renveto.storage.LoginState;
import com.renveto.ui.login.LoginActivity;
import com.youzi.yz.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the server stand-in once per test class, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
	protected static ShopServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ShopServer.start();
		// This must happen before any activity is built, or the app's requests would go elsewhere.
		AppConfig.setServer(server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Each test starts logged out (the login is kept in a static singleton). */
	@Before
	public void logOut() {
		LoginState.resetCookies();
	}

	/** Logs in as the data file's first user through the login screen. */
	protected static void logIn() throws InterruptedException {
		// setup() runs create, start and resume, so the views exist before their fields are
		// filled.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phoneEt)).setText("13800138000");
		((EditText) login.findViewById(R.id.passwordEt)).setText("123456");
		// await gives up after 10 s without failing, so a login that never completes shows up only
		// in the caller's later assertions.
		login.findViewById(R.id.loginBt).performClick();
		await(LoginState::isLoggedIn);
	}

	/** Runs what starts the requests with the app pointed at a dead server path, until that many of them have failed. */
	protected static void failing(int requests, Step start) throws Exception {
		// Baseline count of the log entries ApiResponseHandler has already written. For example,
		// with 4 entries and requests 2, the wait ends at 6.
		int failed = ShadowLog.getLogsForTag(ApiResponseHandler.class.getName()).size();
		// The finally below restores the base URL even if start throws, so later requests in the
		// test reach the server again.
		AppConfig.setServer(server.url() + "/gone");
		try {
			start.run();
			await(() -> ShadowLog.getLogsForTag(ApiResponseHandler.class.getName()).size() >= failed + requests);
		} finally {
			AppConfig.setServer(server.url());
		}
	}

	protected interface Step {
		void run() throws Exception;
	}

	/** The server's whole answer to one API call, e.g. reply(ApiService::payOrder, params). */
	protected static JSONObject reply(BiConsumer<Map<String, String>, ApiResponseHandler> call, Map<String, String> params)
			throws InterruptedException {
		// One-element array, because the anonymous handler can only capture an effectively final
		// local; onResult fills it on the main looper.
		JSONObject[] reply = new JSONObject[1];
		call.accept(params, new ApiResponseHandler(RuntimeEnvironment.getApplication()) {
			@Override
			public void onResult(JSONObject root, String status, String message, JSONArray list) {
				reply[0] = root;
			}
		});
		// Returns null if no answer arrives within 10 s.
		await(() -> reply[0] != null);
		return reply[0];
	}

	/**
	 * async-http answers on its own threads and posts to the main looper: idle it until done, for at most 10 s, its clock
	 * moving on with real time so that what the code posts with a delay runs too.
	 */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// The condition is tested before any sleep, so one that already holds costs nothing. Each
		// pass waits 20 ms of real time and then moves the looper clock 20 ms, so delayed posts
		// fall due at about real pace.
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
		// Runs whatever is already due, even after a timeout.
		ShadowLooper.idleMainLooper();
	}
}
