/*
 * Turns a string into a square black-on-white QR code bitmap with ZXing, logging the error and
 * returning null when encoding fails.
 */
package com.renveto.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import x.jseven.util.LogUtils;

/**
 * 二维码
 */
public class CodeUtil {
	/**
	 * 二维码图片的边长（像素）
	 */
	private static final int SIZE = 300;

	/**
	 * 生成内容为str的二维码图片，生成失败时返回null
	 */
	public static Bitmap create2DCode(String str) {
		try {
			// Width and height are read back from the matrix instead of assumed to be SIZE.
			BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, SIZE, SIZE);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Row-major fill: with width 300, module x 5, y 2 lands at index 2 * 300 + 5 =
					// 605.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// The stride equals width because the rows are packed without gaps.
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			LogUtils.logException(e);
			return null;
		}
	}
}
