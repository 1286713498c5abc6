/*
 * Caches one list row's name, count and icon views so BucketAdapter avoids findViewById on
 * recycled rows.
 */
package x.jseven.view.album;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    TextView nameView;
    TextView countView;
    ImageView iconView;
    final BucketAdapter adapter;

    ViewHolder(BucketAdapter adapter) {
        this.adapter = adapter;
    }
}
