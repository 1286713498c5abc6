/*
 * Builds a Spanned by appending text parts in order and coloring every second part with one parsed
 * color.
 */
package x.jseven.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 带颜色的文字
 */
public class TextColorUtils {
	/**
	 * 各段依次拼接，普通与着色交替，第一段为普通文字（第2、4、6...段着色）
	 */
	public static Spanned colorText(String color, String... parts) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		for (int i = 0; i < parts.length; i++) {
			// A null part is appended as nothing, so the alternation of plain and colored parts is
			// kept.
			String part = parts[i] == null ? "" : parts[i];
			int start = builder.length();
			builder.append(part);
			// Odd indexes get the span: colorText("#FF0000", "共", "3", "件") yields "共3件" with only
			// "3" red.
			if (i % 2 == 1) {
				builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}

	/**
	 * 整段文字着色
	 */
	public static Spanned colorize(String color, String text) {
		// The empty first part moves the text to index 1, the colored slot.
		return colorText(color, "", text);
	}
}
