/*
 * Pages through the activity's urls, each shown in an ImageView filled by ImageLoaderUtil, with
 * local paths turned into file URIs first.
 */
package x.jseven.view.album;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import x.jseven.image.ImageLoaderUtil;

/**
 * 预览一组图片：网络地址，或本地文件路径
 */
public class UrlPagerAdapter extends PagerAdapter {
    private MyPreActivity2 activity;

    public UrlPagerAdapter(MyPreActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = activity.urls.get(position);
        // A local path has no scheme; the image loader needs file:// for it.
        if (url.startsWith("/")) {
            url = "file://" + url;
        }
        ImageLoaderUtil.display(url, imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused: a destroyed page is removed and built again when it returns.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
