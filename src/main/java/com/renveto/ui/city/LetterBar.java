/*
 * A vertical strip of equal-height cells, one per section key. setLetters rebuilds the cells and
 * tags each with its raw key, and onTouchEvent maps the finger's y position to a cell and hands
 * that cell's tag to the listener.
 */
package com.renveto.ui.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 城市列表右侧的字母索引条：每个 section 一格，按下或滑过时把该格的 key 交给 OnLetterSelectedListener
 */
public class LetterBar extends LinearLayout {

    private OnLetterSelectedListener listener;

    public LetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 每个 key 一格，高度平分；"0" 显示为"定位"，"1" 显示为"热门"
     */
    public void setLetters(List<String> keys) {
        removeAllViews();
        for (String key : keys) {
            TextView tv = new TextView(getContext());
            tv.setText("0".equals(key) ? "定位" : "1".equals(key) ? "热门" : key);
            tv.setTextSize(11);
            tv.setGravity(Gravity.CENTER);
            tv.setTag(key);
            // Height 0 with weight 1 splits the bar equally among the cells.
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getChildCount();
        if (count > 0 && listener != null && getHeight() > 0) {
            // Example: height 600, 20 cells and y 95 give 95 / 600 * 20 = 3.17, so cell 3. A small
            // negative y truncates to 0 and picks the first cell, while y at or past the height is
            // ignored.
            int index = (int) (event.getY() / getHeight() * count);
            if (index >= 0 && index < count) {
                listener.onLetterSelected((String) getChildAt(index).getTag());
            }
        }
        // Returning true for every event keeps move events coming, so the listener fires on each
        // move, often with the same key.
        return true;
    }
}
