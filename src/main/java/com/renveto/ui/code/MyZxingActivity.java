package com.renveto.ui.code;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.renveto.base.BaseActivity;
import com.youzi.yz.R;

import java.io.InputStream;

import x.jseven.base.WebActivity;

/**
 * 扫一扫：识别二维码。本页不带相机预览；交给本页的图片（Intent的data）用zxing解码，
 * 结果是网址时打开网页，否则显示识别出的文字。
 */
public class MyZxingActivity extends BaseActivity {

	private TextView resultTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_zxing);
		setTitleBar("返回", "扫一扫");
		resultTv = (TextView) findView(R.id.resultTv);
		Uri data = getIntent().getData();
		if (data != null) {
			showResult(decode(loadBitmap(data)));
		}
	}

	private Bitmap loadBitmap(Uri uri) {
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 解码图片中的二维码（或条码），没有识别到时返回null
	 */
	public static String decode(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
			return result.getText();
		} catch (Exception e) {
			return null;
		}
	}

	void showResult(String text) {
		if (text == null) {
			resultTv.setText("未识别到二维码");
		} else if (text.startsWith("http://") || text.startsWith("https://")) {
			WebActivity.start(context, "", text);
			finish();
		} else {
			resultTv.setText(text);
		}
	}
}
