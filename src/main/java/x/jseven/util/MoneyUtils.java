/*
 * Formats an amount string to at most two decimals with trailing zeros dropped, and returns input
 * that does not parse as a number unchanged.
 */
package x.jseven.util;

import java.math.BigDecimal;

/**
 * 金额格式化：最多两位小数，去掉末尾的0（"80.0"显示为"80"）
 */
public class MoneyUtils {
	public static String format(String money) {
		if (StringUtils.isEmpty(money)) {
			return "";
		}
		try {
			// Example: "12.345" rounds half-up to 12.35, and "80.0" becomes 80.00, strips to 8E+1,
			// then prints as "80".
			return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
		} catch (NumberFormatException e) {
			return money;
		}
	}
}
