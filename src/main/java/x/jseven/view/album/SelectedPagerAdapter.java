/*
 * Pages through the activity's list of local paths, with one ImageView per page and each file
 * decoded to a bitmap when its page is created.
 */
package x.jseven.view.album;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import x.jseven.util.ImageUtils;

/**
 * 预览已选中的图片（本地路径）
 */
public class SelectedPagerAdapter extends PagerAdapter {
    /**
     * 预览图解码的最小边长
     */
    private static final int PREVIEW_SIZE = 800;
    private MyPreActivity activity;

    public SelectedPagerAdapter(MyPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list on every call, so the page count follows changes after
        // notifyDataSetChanged.
        return activity.urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each page decodes its file anew, so a page that is destroyed and recreated decodes
        // again.
        imageView.setImageBitmap(ImageUtils.decodeThumbnail(activity.urls.get(position), PREVIEW_SIZE, PREVIEW_SIZE));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the ImageView itself.
        return view == object;
    }
}
