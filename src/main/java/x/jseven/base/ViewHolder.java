/*
 * Per-row cache of child views: findView searches the row's root for an id once, then serves it
 * from a SparseArray.
 */
package x.jseven.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 提供ListView和GridView的Item Holder辅助类
 *
 */
public class ViewHolder {
    private View root;
    private SparseArray<View> views;
    final BaseListAdapter adapter;


    public ViewHolder(BaseListAdapter adapter,View root) {
        this.adapter = adapter;
        this.views = new SparseArray<View>();
        this.root = root;
    }

    public <T extends View> T findView(int resId) {
        View view = views.get(resId);
        // A missing id caches null, so it is searched again on every call. The cast below is
        // unchecked, so the caller's type must match the view.
        if (view == null) {
            view = root.findViewById(resId);
            views.put(resId,view);
        }
        return (T) view;
    }
}
