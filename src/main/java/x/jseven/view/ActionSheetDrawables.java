/*
 * Holds the colors, pixel paddings, corner radius and button backgrounds used to draw an action
 * sheet. The constructor fills every background with a plain color drawable and converts fixed dp
 * sizes to pixels through dpToPx, which reads the context's display metrics, so mContext must be
 * set before any conversion. getMiddleButtonDrawable swaps a state-list middle background for the
 * one the current theme defines, on first call only.
 */
package x.jseven.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import x.jseven.AttrIds;
import x.jseven.StyleableIds;

class ActionSheetDrawables {
    /**
     * Kept so dpToPx and getMiddleButtonDrawable can reach resources and the theme after
     * construction.
     */
    private Context mContext;
    int largePadding;
    int smallPadding;
    int mediumPadding;
    int whiteColor;
    int blackColor;
    float cornerRadius;

    // ActionSheet的按钮背景
    Drawable topDrawable;
    Drawable middleButtonDrawable;
    Drawable bottomDrawable;
    Drawable blackDrawable;
    Drawable grayDrawable;
    Drawable transparentDrawable;

    public ActionSheetDrawables(Context context) {
        // Must be assigned first, because the dpToPx calls below read mContext.
        mContext = context;
        transparentDrawable = new ColorDrawable(0);
        blackDrawable = new ColorDrawable(0xFF000000);
        grayDrawable = new ColorDrawable(0xFF888888);
        // The three button backgrounds start as the single grayDrawable instance, so a change made
        // to that object shows on all three.
        topDrawable = grayDrawable;
        middleButtonDrawable = grayDrawable;
        bottomDrawable = grayDrawable;

        whiteColor = 0xFFFFFFFF;
        blackColor = 0xFF000000;

        // Sizes in dp become pixels at the display density; at density 2.0, 20dp gives 40px and
        // 2dp gives 4px.
        largePadding = dpToPx(20);
        smallPadding = dpToPx(2);
        mediumPadding = dpToPx(10);

        cornerRadius = dpToPx(16);
    }

    /**
     * applyDimension multiplies dp by the display density, and the int cast truncates toward zero:
     * 2dp at density 1.5 is 3.0 → 3, while 1dp at 0.75 is 0.75 → 0.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    // a state list background is replaced by the theme's middle button background
    public Drawable getMiddleButtonDrawable() {
        // While the field still holds the gray ColorDrawable default, this branch is skipped and
        // the default is returned unchanged.
        if (middleButtonDrawable instanceof StateListDrawable) {
            TypedArray actionSheetTypedArray = mContext.getTheme()
                    .obtainStyledAttributes(null, StyleableIds.ActionSheet, AttrIds.actionSheetStyle, 0);
            // TypedArray.getDrawable returns null when the theme leaves the attribute unset, and
            // that null then replaces the field and is returned.
            middleButtonDrawable = actionSheetTypedArray.getDrawable(StyleableIds.ActionSheet_otherButtonMiddleBackground);
            // The TypedArray is recycled after reading; the drawable already obtained stays
            // usable.
            actionSheetTypedArray.recycle();
        }
        return middleButtonDrawable;
    }
}
