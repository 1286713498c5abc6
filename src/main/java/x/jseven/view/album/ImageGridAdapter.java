/*
 * Grid adapter for one album's images. Each cell is a FrameLayout of fixed height with a
 * center-cropped picture and a check badge; it is built once and reused through a GridHolder kept
 * in the cell's tag. Pictures load asynchronously through ImageLoader, and onImageLoaded sets the
 * bitmap only if the ImageView still carries the path it asked for. Selection lives in the static
 * SelectionManager, keyed by imagePath, so it is shared beyond this adapter. A tap toggles the
 * selection, updates the badge and writes the new total into the activity's countView.
 */
package x.jseven.view.album;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import x.jseven.util.DensityUtils;

/**
 * 一个相册目录的图片网格：点击图片选中或取消，并刷新已选数目
 */
public class ImageGridAdapter extends BaseAdapter implements ImageCallback, View.OnClickListener {
    private ImageGridActivity activity;
    private List<Image> images;
    private ImageLoader imageLoader = new ImageLoader();

    public ImageGridAdapter(ImageGridActivity activity, List<Image> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return images != null ? images.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridHolder holder;
        if (view == null) {
            FrameLayout layout = new FrameLayout(activity);
            // Cell height is fixed at 100dp, and the width comes from the grid column.
            layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 100)));
            holder = new GridHolder();
            holder.iconView = new ImageView(activity);
            holder.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(holder.iconView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            holder.checkView = new TextView(activity);
            holder.checkView.setText("✓");
            holder.checkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.checkView.setTextColor(0xFFFFFFFF);
            holder.checkView.setBackgroundColor(0xFFFF4401);
            holder.checkView.setGravity(Gravity.CENTER);
            int size = DensityUtils.dp2px(activity, 22);
            FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(size, size);
            checkParams.gravity = Gravity.TOP | Gravity.RIGHT;
            layout.addView(holder.checkView, checkParams);
            // One listener serves all cells; onClick finds the image through the holder in the
            // tag.
            layout.setOnClickListener(this);
            layout.setTag(holder);
            view = layout;
        } else {
            holder = (GridHolder) view.getTag();
        }
        Image image = images.get(i);
        // Rebinding the holder on every call keeps clicks pointed at the image now shown, not the
        // one the cell first held.
        holder.image = image;
        holder.checkView.setVisibility(SelectionManager.isSelected(image.imagePath) ? View.VISIBLE : View.GONE);
        // The view is tagged with the file path so a late callback can detect that the cell was
        // reused for another image.
        holder.iconView.setTag(image.imagePath);
        // onImageLoaded compares parameters[0] with the imagePath tag, so only a callback whose
        // first parameter equals this path will draw.
        imageLoader.display(holder.iconView, image.thumbnailPath, image.imagePath, this);
        return view;
    }

    @Override
    public void onImageLoaded(ImageView view, Bitmap bmp, Object... parameters) {
        // Drops the bitmap when the tag now names another image, which happens when the cell was
        // rebound before loading finished.
        if (view != null && bmp != null && parameters[0] != null && parameters[0].equals(view.getTag())) {
            view.setImageBitmap(bmp);
        }
    }

    @Override
    public void onClick(View v) {
        GridHolder holder = (GridHolder) v.getTag();
        SelectionManager.toggleSelection(holder.image.imagePath);
        // The badge is read back from SelectionManager rather than flipped locally, so it shows
        // whatever state the toggle left.
        holder.checkView.setVisibility(SelectionManager.isSelected(holder.image.imagePath) ? View.VISIBLE : View.GONE);
        activity.countView.setText(String.valueOf(SelectionManager.getSelectedCount()));
    }

    static class GridHolder {
        Image image;
        ImageView iconView;
        TextView checkView;
    }
}
