/*
 * Holds the album image selection in static fields, shared by all album screens. toggleSelection
 * adds or removes a path, refusing additions past maxCount and showing a toast that is reused
 * between refusals. getSelectedPaths hands out a copy and clears the selection unless told not to.
 * Paths are compared with equals, so toggleSelection never adds a path that is already held.
 */
package x.jseven.view.album;

import android.widget.Toast;

import java.util.ArrayList;

import x.jseven.AppContext;

/**
 * 相册图片的选择器
 */
public class SelectionManager {
    /**
     * Default limit; setMaxCount changes it, and a lowered limit leaves already selected paths in
     * place.
     */
    public static int maxCount = 9;
    public static ArrayList<String> selectedPaths = new ArrayList<String>();
    private static Toast toast = null;

    /**
     * The default clears the selection after copying, so this call both reads and resets it.
     */
    public static ArrayList<String> getSelectedPaths() {
        return getSelectedPaths(true);
    }

    public static ArrayList<String> getSelectedPaths(boolean clear) {
        ArrayList<String> list = new ArrayList<String>();
        list.addAll(selectedPaths);
        if(clear) selectedPaths.clear();
        return list;
    }

    public static void setMaxCount(int count) {
        maxCount = count;
    }

    public static boolean isSelected(String path) {
        return selectedPaths.contains(path);
    }

    public static int getSelectedCount() {
        return selectedPaths.size();
    }

    private static void showMaxToast(int count) {
        if (toast == null) {
            // One toast is reused so repeated hits update its text.
            toast = Toast.makeText(AppContext.getContext(),
                    "最多选择" + count + "张图片", Toast.LENGTH_LONG);
        } else {
            toast.setText("最多选择" + count + "张图片");
        }
        toast.show();
    }

    public static boolean toggleSelection(String path) {
        // Returns true only when the path was newly added; a removal and a refused addition both
        // return false.
        boolean selected = false;
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else {
            // With maxCount 9 and nine paths held, a tenth path is refused and the toast names the
            // limit of 9.
            if (selectedPaths.size() >= maxCount) {
                showMaxToast(maxCount);
            } else {
                selectedPaths.add(path);
                selected = true;
            }
        }
        return selected;
    }
}
