/*
 * Reaches the code scanner the way a user does, from the share tab, and feeds it camera frames
 * made in the test. openScanner fills the scanner and camera fields, so each test calls it first.
 * frame then builds an NV21 picture at the camera's preview size, either blank or holding a QR
 * code, and the tests hand it to the camera's preview callback.
 */
package com.renveto.ui.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renveto.ShopTest;
import com.renveto.ui.MainActivity;
import com.renveto.ui.ShareFragment;
import com.youzi.yz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import x.jseven.base.WebActivity;

public class MyZxingActivityTest extends ShopTest {
	private MyZxingActivity scanner;
	private Camera camera;

	/** The share tab's code icon opens the scanner; its preview surface comes up and the camera opens. */
	private void openScanner() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tab index 2 is the share tab, whose fragment is found under the tag "3". The wait is
		// needed because the click below goes to that fragment's titleBar.
		MainActivity.selectTab(2);
		await(() -> main.getSupportFragmentManager().findFragmentByTag("3") != null
				&& ((ShareFragment) main.getSupportFragmentManager().findFragmentByTag("3")).titleBar != null);
		((ShareFragment) main.getSupportFragmentManager().findFragmentByTag("3")).titleBar.rightView.performClick();
		scanner = Robolectric.buildActivity(MyZxingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		SurfaceView preview = scanner.findViewById(R.id.previewSv);
		// Calling each registered callback's surfaceCreated by hand plays the preview surface
		// coming up; only after that is the activity's camera field read.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(preview.getHolder());
		camera = scanner.camera;
	}

	/** A preview frame (NV21) of the camera's size; it shows a QR code of text unless text is null. */
	private byte[] frame(String text) throws Exception {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// NV21 holds a full-size luma plane and a chroma plane of half as many bytes, so a 640x480
		// preview takes 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Chroma 128 means no colour and luma 255 is white, so the blank frame is plain white.
		Arrays.fill(frame, (byte) 128);
		Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
		if (text != null) {
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
			// The encoder scales the code to the whole preview, and each dark module sets its luma
			// byte to 0, giving black on white.
			for (int y = 0; y < size.height; y++)
				for (int x = 0; x < size.width; x++) if (code.get(x, y)) frame[y * size.width + x] = 0;
		}
		return frame;
	}

	@Test
	public void aScannedLinkOpensItsPage() throws Exception {
		openScanner();
		String link = server.url() + "/page?id=9";
		shadowOf(camera).invokePreviewCallback(frame(link));
		Intent web = shadowOf(scanner).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(link, web.getStringExtra("extra_url"));
		// After the link is read, the scanner both finishes and releases the camera.
		assertTrue(scanner.isFinishing());
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void framesWithoutACodeAreSkippedAndScannedTextIsShown() throws Exception {
		openScanner();
		TextView result = scanner.findViewById(R.id.resultTv);
		shadowOf(camera).invokePreviewCallback(frame(null));
		// A frame without a code leaves the hint text; a frame with plain text shows that text and
		// starts nothing.
		assertEquals("将二维码放入框内，即可自动扫描", result.getText().toString());
		shadowOf(camera).invokePreviewCallback(frame("YZ0001"));
		assertEquals("YZ0001", result.getText().toString());
		assertNull(shadowOf(scanner).getNextStartedActivity());
	}
}
