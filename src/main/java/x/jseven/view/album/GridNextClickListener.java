/*
 * Preview button on the grid screen: opens MyPreActivity when at least one image is selected,
 * otherwise shows a toast saying nothing is selected.
 */
package x.jseven.view.album;

import android.view.View;

class GridNextClickListener implements View.OnClickListener {
    final ImageGridActivity activity;

    GridNextClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SelectionManager.getSelectedCount() > 0) {
            activity.openActivity(MyPreActivity.class);
        } else {
            activity.showToast("未选择图片");
        }
    }
}
