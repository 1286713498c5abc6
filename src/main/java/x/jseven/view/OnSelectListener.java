/*
 * Callback given an int identifying the button the user chose.
 */
package x.jseven.view;

/**
 * 选择某个按键后的回调
 */
public interface OnSelectListener {
    void onSelect(int whichButton);
}
