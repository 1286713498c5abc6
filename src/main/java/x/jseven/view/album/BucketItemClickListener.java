/*
 * Opens ImageGridActivity for the tapped bucket, passing its name and image list as intent extras.
 * The list goes in through the Serializable overload, so the list and its Image elements must be
 * serializable for the intent to carry them.
 */
package x.jseven.view.album;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class BucketItemClickListener implements AdapterView.OnItemClickListener {
    final BucketActivity activity;

    BucketItemClickListener(BucketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("name", activity.buckets.get(i).name);
        intent.putExtra("imagelist", (Serializable) activity.buckets.get(i).images);
        activity.startActivity(intent);
    }
}
