/*
 * Binds each Bucket to a list row showing its name, image count and a cover image. Rows are
 * recycled through a ViewHolder kept in the view's tag. The cover is the bucket's first image: the
 * icon is tagged with that image's path, ImageLoader then loads it, and AdapterImageCallback sets
 * the bitmap only if the tag still matches.
 */
package x.jseven.view.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import x.jseven.LayoutIds;
import x.jseven.ResIds;

public class BucketAdapter extends BaseAdapter {
    private List<Bucket> buckets;
    private Context context;
    /**
     * One loader per adapter, so its soft-reference cache is shared by all rows of this list.
     */
    private ImageLoader imageLoader = new ImageLoader();
    private ImageCallback imageCallback = new AdapterImageCallback(this);

    public BucketAdapter(Context context, List<Bucket> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView still index into the list directly.
        return buckets != null ? buckets.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return buckets.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh inflate looks up the child views; recycled rows reuse the holder stored in
        // the tag.
        if (view == null) {
            view = View.inflate(context, LayoutIds.activity_album_listview_item, null);
            holder = new ViewHolder(this);
            holder.iconView = (ImageView) view.findViewById(ResIds.icon);
            holder.nameView = (TextView) view.findViewById(ResIds.name);
            holder.countView = (TextView) view.findViewById(ResIds.picturecount);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Bucket bucket = buckets.get(i);
        holder.nameView.setText(bucket.name);
        holder.countView.setText(String.valueOf(bucket.count));

        if (bucket.images != null && bucket.images.size() > 0) {
            String thumbnailPath = bucket.images.get(0).thumbnailPath;
            String filePath = bucket.images.get(0).imagePath;

            // The tag must be set before display, because the callback compares it with the
            // delivered path to drop a late result for a row now showing another bucket.
            holder.iconView.setTag(filePath);
            imageLoader.display(holder.iconView, thumbnailPath, filePath, imageCallback);
        } else {
            // Clears any cover left from the row's earlier use when this bucket has no images.
            holder.iconView.setImageBitmap(null);
        }
        return view;
    }

}
