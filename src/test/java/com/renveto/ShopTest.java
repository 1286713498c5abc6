package com.renveto;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the server stand-in once per test class, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
	protected static ShopServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ShopServer.start();
		AppConfig.setServer(server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** async-http answers on its own threads and posts to the main looper: idle it until done. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
	}
}
