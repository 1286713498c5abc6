/*
 * Each camera preview frame is read as a luminance image and handed to zxing, and the first frame
 * that decodes closes the camera and hands its text to showResult. The surface callbacks own the
 * camera: surfaceCreated opens it, and surfaceDestroyed or a successful decode releases it. The
 * camera field is null whenever no camera is held.
 */
package com.renveto.ui.code;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.renveto.base.BaseActivity;
import com.youzi.yz.R;

import x.jseven.base.WebActivity;

/**
 * 扫一扫：相机预览的每一帧用zxing识别二维码，结果是网址时打开网页，否则显示识别出的文字。
 */
public class MyZxingActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private TextView resultTv;
	Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_zxing);
		setTitleBar("返回", "扫一扫");
		resultTv = (TextView) findView(R.id.resultTv);
		resultTv.setText("将二维码放入框内，即可自动扫描");
		((SurfaceView) findView(R.id.previewSv)).getHolder().addCallback(this);
	}

	/** 预览画面就绪后打开相机 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() returns null on a device without a back-facing camera, and the
			// NullPointerException that follows lands in the catch below.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			// Releases a camera that opened but failed in a later step, so it is not left held.
			closeCamera();
			resultTv.setText("无法打开相机");
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		closeCamera();
	}

	private void closeCamera() {
		if (camera != null) {
			// The callback is cleared before stopPreview and release, so no frame reaches
			// onPreviewFrame for a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			// Nulling the field makes a second call a no-op, for example a decode followed by
			// surfaceDestroyed.
			camera = null;
		}
	}

	/** 预览帧（NV21，前width*height字节是亮度）；识别到就关相机并显示结果 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		String text = decode(data, size.width, size.height);
		if (text != null) {
			// Closing first stops further frames, so one code is handled only once.
			closeCamera();
			showResult(text);
		}
	}

	/**
	 * 解码一帧中的二维码（或条码），没有识别到时返回null
	 */
	public static String decode(byte[] data, int width, int height) {
		try {
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (Exception e) {
			// zxing throws when a frame holds no code, which is the usual case, and null tells
			// onPreviewFrame to wait for the next frame.
			return null;
		}
	}

	void showResult(String text) {
		if (text.startsWith("http://") || text.startsWith("https://")) {
			WebActivity.start(context, "", text);
			finish();
		} else {
			resultTv.setText(text);
		}
	}
}
