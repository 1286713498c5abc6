/*
 * Formatting helpers for the current time and for timestamps given as strings of seconds. They use
 * SimpleDateFormat patterns held in public static fields that any caller can change.
 */
package x.jseven.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间工具类
 *
 */
public class DateUtils {
	/** 
	 * 默认日期格式
	 */
	public static String datetimeFormat = "yyyy-MM-dd HH:mm:ss";
	public static String minuteFormat = "yyyy-MM-dd HH:mm";

	/** 
	 * 日期格式
	 */
	public static String dateFormat = "yyyy-MM-dd";
	/** 
	 * 月份格式
	 */
	public static String monthFormat = "yyyy-MM";
	/** 
	 * 年格式
	 */
	public static String yearFormat = "yyyy";

	/** 
	 * 备用格式
	 */
	public static String spareFormat1 = "";

	/** 
	 * 备用格式
	 */
	public static String spareFormat2 = "";

	/** 
	 * 备用格式
	 */
	public static String spareFormat3 = "";

	/**
	 * 获取当前时间的字符串
	 * @Title: now 
	 * @return
	 */
	public static String now() {
		return formatNow("");
	}

	/**
	 * 格式化当前时间的字符串
	 * @param format
	 *            日期类型的格式 比如("yyyy-MM-dd HH:mm:ss")
	 */
	public static String formatNow(String format){
		String str = null;
		try{
			// An invalid pattern throws from the SimpleDateFormat constructor. The exception is
			// printed and null is returned.
			SimpleDateFormat sf = new SimpleDateFormat(format);
			str = sf.format(new GregorianCalendar().getTime());
		}catch (Exception e){
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * 格式化时间戳
	 * @param timestamps 时间戳
	 * @param format 格式
	 * @return
	 */
	public static String formatTimestamp(String timestamps,String format){
		SimpleDateFormat sdf= new SimpleDateFormat(format);
		// The string must be a whole number of seconds. Other text throws NumberFormatException,
		// which is not caught here.
		long lt = new Long(timestamps);
		// Multiplying by 1000 turns seconds into the milliseconds Date expects. For example, 86400
		// becomes 86400000, one day after the epoch, shown in the device's time zone.
		Date date = new Date(lt*1000);
		return sdf.format(date);
	}
	
	public static String formatDate(String timestamps) {
		// This works like formatTimestamp with dateFormat, which is read at call time, so changing
		// that field changes the output.
		SimpleDateFormat sdf= new SimpleDateFormat(dateFormat);
		long lt = new Long(timestamps);
		Date date = new Date(lt*1000);
		return sdf.format(date);
	}
	
}
