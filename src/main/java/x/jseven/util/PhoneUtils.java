/*
 * Masks characters four to seven of an 11-character mobile number and passes anything else
 * through.
 */
package x.jseven.util;

/**
 * 手机号显示
 */
public class PhoneUtils {
	/**
	 * 11位手机号隐藏中间四位，如138****1234；其他原样返回
	 */
	public static String formatMobile(String mobile) {
		if (StringUtils.isEmpty(mobile)) {
			return "";
		}
		if (mobile.length() == 11) {
			// Example: "13812345678" keeps "138", then substring(7) gives "5678", so the result is
			// "138****5678".
			return mobile.substring(0, 3) + "****" + mobile.substring(7);
		}
		return mobile;
	}
}
