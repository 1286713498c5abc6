package com.renveto.ui.city;

/**
 * 字母索引条的选择回调
 */
public interface OnLetterSelectedListener {
    /**
     * @param letter 手指所在的索引：section 的 key（"0" 定位城市，"1" 热门城市，其余为 A-Z）
     */
    public void onLetterSelected(String letter);
}
