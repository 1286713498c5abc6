/*
 * Null-safe string checks for emptiness and for whether every character is a digit.
 */
package x.jseven.util;

/**
 * 字符串工具类
 */
public class StringUtils {
	/**
	 * null或长度为0
	 */
	public static boolean isEmpty(String str) {
		// Whitespace does not count as empty: " " returns false here.
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 是否全部是数字（空串不是）
	 */
	public static boolean isNumeric(String str) {
		if (isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			// Character.isDigit also accepts non-ASCII Unicode digits, such as full-width ones.
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
