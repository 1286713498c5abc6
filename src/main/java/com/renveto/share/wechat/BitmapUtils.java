/*
 * Encodes a bitmap as PNG bytes for use as share thumbnail data.
 */
package com.renveto.share.wechat;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    //bitmap转为png字节数组
    public static byte[] compressToPng(Bitmap bitmap, boolean shouldRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling follows compress, because the pixels are already encoded into the stream. When
        // shouldRecycle is set, the caller must not use the bitmap afterwards.
        if(shouldRecycle){
            bitmap.recycle();
        }
        byte[] arr = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }
}
