/*
 * Finds and creates the app's folder on external storage, or in internal files storage when
 * external storage is not mounted, along with sub-folders and files inside it. It also reads asset
 * files into strings and deletes files. The folder name is the app name, read once when the class
 * loads, so AppContext must already hold a context then. getAppDir, getDir and getFile create
 * missing directories on every call.
 */
package x.jseven.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import x.jseven.AppContext;

/**
 * 文件相关操作类
 * 
 */
public class FileUtils {
    
        private static final String appDirName=AppUtils.getAppName(AppContext.getContext());

        public static File getAppDir() {
                File appDir = new File(getExternalStoragePath() + "/" + appDirName);
                if (!appDir.exists()) {
                        appDir.mkdirs();
                }
                return appDir;
        }

   
   /**
    * 获取指定路径的文件
    * 
    * @Title: getDir
    * @return
    */
	public static File getDir(String fileDir) {
		File subFile = null;
		try {
			// For example, getDir("Image") gives the Image folder inside the app folder, which
			// ImageLoaderUtil uses as its disk cache.
			subFile = new File(getAppDir(), fileDir);
		} catch (Exception e) {
			LogUtils.error("");
		}

		if (!subFile.exists())
			subFile.mkdirs();

		return subFile;
	}

        /**
         * 获取保存在sdcard上的指定文件
         * 
         * @param dirName
         * @param fileName
         * @return
         */
        public static File getFile(String dirName, String fileName) {
                return new File(getDir(dirName), fileName);
        }

        public static String readAsset(Context ctx,String fileName) {

                InputStream is = null;
                String content = null;
                try {
                        is = ctx.getAssets().open(fileName);
                        if (is != null) {
                                // The asset is copied in 1024-byte chunks until read returns -1.
                                // For example, a 2500-byte asset takes reads of 1024, 1024 and 452
                                // bytes.
                                byte[] buff = new byte[1024];
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                while (true) {
                                        int readCount = is.read(buff);
                                        if (readCount == -1) {
                                                break;
                                        }
                                        baos.write(buff, 0, readCount);
                                }
                                is.close();
                                baos.close();
                                // The bytes are decoded with the platform default charset, which
                                // is UTF-8 on Android.
                                content = new String(baos.toByteArray());
                        }
                } catch (FileNotFoundException e) {
                        // A missing asset or a read error is printed and null is returned.
                        e.printStackTrace();
                } catch (IOException e) {
                        e.printStackTrace();
                } finally {
                        // This close covers the error path, where the close inside the try was
                        // skipped.
                        if (is !=null){
                                try {
                                        is.close();
                                } catch (IOException e) {
                                        e.printStackTrace();
                                }
                        }
                }
                return content;
        }
   
   /**
    * 删除文件
    * 
    * @param file 文件
    */
   public static void deleteFile(File file) {
           // This is a plain delete: a non-empty directory stays, and failure is not reported.
           if (file.exists()) {
                   file.delete();
           }
   }
   
   /**
    * 获取SD外部存储路径（一般是/mnt/sdcard)
    * 
    * @return
    */
   public static String getExternalStoragePath() {
           return (isSdCardMounted() ? Environment
                           .getExternalStorageDirectory() : AppContext.getContext().getFilesDir()).toString();
   }
   
   /**
    * SdCard状态是否正常挂载（可读写）
    * 
    * @return
    */
   public static boolean isSdCardMounted() {
           // Only MEDIA_MOUNTED counts as usable. A read-only mount reports
           // MEDIA_MOUNTED_READ_ONLY and falls back to internal storage.
           return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
   }

}
