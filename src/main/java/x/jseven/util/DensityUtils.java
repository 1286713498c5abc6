/*
 * Converts dp to whole pixels rounding to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
 */
package x.jseven.util;

import android.content.Context;

/**
 * dp与px转换
 */
public class DensityUtils {
	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
