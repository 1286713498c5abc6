/*
 * Regex checks built on matches, which requires the whole string to match. isMobile and
 * isValidFormat pass their input to the primary and secondary patterns.
 */
package x.jseven.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用正则  
 * @ClassName: PatternUtils 
 *
 */
public class PatternUtils {
	public static boolean matchesPrimary(String str){
		return matches("", str);
	}

	/**
	 * 判断字符串是否完全匹配指定的正则
	 */
	public static boolean matches(String regex, String str){
		// The pattern is compiled again on every call.
		Pattern p = Pattern.compile(regex);
		// A null input string makes matcher throw NullPointerException.
		Matcher m = p.matcher(str);
		return m.matches();
	}
	
	public static boolean matchesSecondary(String str){
		return matches("", str);
	}

	/**
	 * 手机号码
	 */
	public static boolean isMobile(String str){
		return matchesPrimary(str);
	}

	/**
	 * 输入内容的格式
	 */
	public static boolean isValidFormat(String str){
		return matchesSecondary(str);
	}
	
	
}
