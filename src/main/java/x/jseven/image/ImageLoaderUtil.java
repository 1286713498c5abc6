package x.jseven.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.nostra13.universalimageloader.a.b.a.b;
import com.nostra13.universalimageloader.a.b.c;
import com.nostra13.universalimageloader.b.d;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.h;
import com.nostra13.universalimageloader.core.j;

import x.jseven.util.FileUtils;
import x.jseven.util.StringUtils;

/**
 * 图片加载异步工具
 *
 */
@SuppressLint("HandlerLeak") public class ImageLoaderUtil{
	public static g imageLoader = null;
	public static d_2 displayOptions;

	public static void init(Context context){
		if (imageLoader == null){
			initConfig(context);
			imageLoader = g.a();
		}
		
		d.a();
	}

	public static void display(String url, ImageView imageView){
		displayWithOptions(url, imageView, displayOptions);
	}
	
	public static void displayOrDefault(String url, ImageView imageView, int defaultImageRes){
		if (StringUtils.isNotEmpty(url)){
			displayWithOptions(url, imageView, displayOptions);
		}else{
			imageView.setImageResource(defaultImageRes);
		}
	}
	
	public static void displayWithOptions(String url, ImageView imageView, d_2 displayOptions){
		imageLoader.a(url, imageView, displayOptions);
	}

	private static void initConfig(Context context){
		// memory cache takes a fifth of the maximum heap
		final int memoryCacheSize=(int) (Runtime.getRuntime().maxMemory()/5);
		c memoryCache = null;
		if (Build.VERSION.SDK_INT >= 9){
			memoryCache = new com.nostra13.universalimageloader.a.b.a.c(memoryCacheSize);
		}else{
			memoryCache = new b(memoryCacheSize);
		}
		displayOptions = new f()
		.a(Bitmap.Config.RGB_565)
		.b(true)
		.c(true)
		.a(true)
		.a();
		h config = new j(context)
		.a(displayOptions)
		.a().a(new com.nostra13.universalimageloader.a.a.a.c(FileUtils.getDir("Image")))
		.a(memoryCache)
		.a(QueueProcessingType.LIFO)
		.b(3)
		.a(3)
		.b();

		g.a().a(config);
	}
}
