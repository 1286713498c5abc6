/*
 * Substitutes a fixed placeholder when the nickname is null or empty.
 */
package x.jseven.util;

/**
 * 昵称显示
 */
public class NameUtils {
	/**
	 * 没有昵称时显示默认名称
	 */
	public static String format(String name) {
		return StringUtils.isEmpty(name) ? "未设置昵称" : name;
	}
}
