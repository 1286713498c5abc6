/*
 * Static wrapper around Universal Image Loader. init must run before any display call: it builds
 * the shared display options and configures the library singleton, and the display methods use
 * imageLoader directly. Repeat init calls skip configuration but still turn off the library's
 * logging. Every display uses the same options unless displayWithOptions is given others.
 */
package x.jseven.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import x.jseven.util.FileUtils;
import x.jseven.util.StringUtils;

/**
 * 图片加载异步工具
 *
 */
@SuppressLint("HandlerLeak") public class ImageLoaderUtil{
	public static ImageLoader imageLoader = null;
	public static DisplayImageOptions displayOptions;

	public static void init(Context context){
		// Configuration runs only once, because the library singleton is initialised inside
		// initConfig.
		if (imageLoader == null){
			initConfig(context);
			imageLoader = ImageLoader.getInstance();
		}
		
		L.disableLogging();
	}

	public static void display(String url, ImageView imageView){
		displayWithOptions(url, imageView, displayOptions);
	}
	
	public static void displayOrDefault(String url, ImageView imageView, int defaultImageRes){
		if (StringUtils.isNotEmpty(url)){
			// An empty URL never reaches the loader. The fallback resource is set at once, on the
			// calling thread.
			displayWithOptions(url, imageView, displayOptions);
		}else{
			imageView.setImageResource(defaultImageRes);
		}
	}
	
	public static void displayWithOptions(String url, ImageView imageView, DisplayImageOptions displayOptions){
		imageLoader.displayImage(url, imageView, displayOptions);
	}

	private static void initConfig(Context context){
		// memory cache takes a fifth of the maximum heap
		final int memoryCacheSize=(int) (Runtime.getRuntime().maxMemory()/5);
		MemoryCache memoryCache = null;
		// Both cache types get the same byte limit. Only the class chosen depends on the SDK
		// level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
			memoryCache = new LruMemoryCache(memoryCacheSize);
		}else{
			memoryCache = new LRULimitedMemoryCache(memoryCacheSize);
		}
		// RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory but dropping alpha.
		// Images are cached both on disk and in memory, and EXIF orientation is applied.
		displayOptions = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.cacheInMemory(true)
		.build();
		// The disk cache is unbounded, in the Image folder under the app directory. One decoded
		// size per image is kept in memory. LIFO loads the most recent requests first, on three
		// threads.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.defaultDisplayImageOptions(displayOptions)
		.denyCacheImageMultipleSizesInMemory().diskCache(new UnlimitedDiskCache(FileUtils.getDir("Image")))
		.memoryCache(memoryCache)
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.threadPriority(3)
		.threadPoolSize(3)
		.build();

		// This initialises the singleton that init then stores in imageLoader.
		ImageLoader.getInstance().init(config);
	}
}
