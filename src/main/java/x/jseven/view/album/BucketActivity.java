/*
 * First album screen: lists image buckets and ends the whole picking flow. onCreate publishes
 * itself and a fallback bitmap in static fields, resets and reloads the shared AlbumRepository,
 * then wires the list and the preview button. Later screens call cancel or confirm through the
 * static instance; both finish those screens as well and return a result to whoever started this
 * one.
 */
package x.jseven.view.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import x.jseven.DrawableIds;
import x.jseven.LayoutIds;
import x.jseven.ResIds;
import x.jseven.base.XBaseActivity;

/**
 * 相册的第一个界面（选择相册）
 */
public class BucketActivity extends XBaseActivity {
    private AlbumRepository repository;
    List<Bucket> buckets;
    private BucketAdapter bucketAdapter;

    private ListView listView;

    /**
     * Set in onCreate; ImageGridActivity and MyPreActivity reach cancel and confirm through it.
     */
    public static BucketActivity instance;

    /**
     * Decoded in each onCreate; ThumbnailTask uses it when no image file can be decoded.
     */
    public static Bitmap previewBitmap;

    /**
     * Closes the grid and preview screens through their static instances, skipping any that are
     * null.
     */
    private void finishPreviews() {
        if (ImageGridActivity.instance != null) {
            ImageGridActivity.instance.finish();
        }
        if (MyPreActivity.instance != null) {
            MyPreActivity.instance.finish();
        }
    }

    public void cancel() {
        finishPreviews();
        // The result is set before finish so that it is delivered to the starting activity.
        setResult(RESULT_CANCELED);
        finish();
    }

    public void confirm() {
        finishPreviews();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_album_listview);

        instance = this;
        previewBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.bg_album_photopre);

        repository = AlbumRepository.getInstance();
        // init clears the repository's maps before the forced load below, so buckets are rebuilt
        // rather than added to.
        repository.init(getApplicationContext());

        // true forces a fresh MediaStore query every time this screen is created.
        buckets = repository.getBuckets(true);
        bucketAdapter = new BucketAdapter(this, buckets);

        //title
        setTitleBar("返回", "选择相册目录");
        titleBar.setRightText("预览");
        // Opens the preview of selected images, or shows a toast when none are selected.
        titleBar.rightView.setOnClickListener(new BucketNextClickListener(this));

        //listView
        listView = (ListView) findViewById(ResIds.listView);
        listView.setAdapter(bucketAdapter);
        // A tap opens the grid of that bucket's images.
        listView.setOnItemClickListener(new BucketItemClickListener(this));

    }

}
