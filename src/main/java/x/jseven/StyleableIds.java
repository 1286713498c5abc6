/*
 * Mirrors the ActionSheet styleable array and one attribute index into that array, both taken from
 * the app's R.
 */
package x.jseven;

import com.youzi.yz.R;

/**
 * R.styleable under the library's name
 */
public final class StyleableIds {
	public static final int[] ActionSheet = R.styleable.ActionSheet;
	public static final int ActionSheet_otherButtonMiddleBackground = R.styleable.ActionSheet_otherButtonMiddleBackground;
}
