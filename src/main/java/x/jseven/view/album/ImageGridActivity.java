/*
 * Second album screen: shows one bucket's images in a grid together with the current selection
 * count. The image list and bucket name come from the intent extras set by
 * BucketItemClickListener. Cancel and OK act through BucketActivity's static instance, closing the
 * whole flow, and the preview button works as on the bucket screen.
 */
package x.jseven.view.album;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import x.jseven.LayoutIds;
import x.jseven.ResIds;
import x.jseven.base.XBaseActivity;

public class ImageGridActivity extends XBaseActivity {
    private List<Image> images;
    private GridView gridView;
    private String bucketName;

    /**
     * Set in onCreate; BucketActivity.finishPreviews uses it to close this screen.
     */
    public static ImageGridActivity instance;

    /**
     * Initialised in onCreate with the current selection count.
     */
    public TextView countView;


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Cancel ends the whole flow with RESULT_CANCELED; OK below ends it with RESULT_OK.
        if (view.getId() == ResIds.cancle) {
            BucketActivity.instance.cancel();
        }
        if (view.getId() == ResIds.ok) {
            BucketActivity.instance.confirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_album_gridview);

        instance = this;

        // Unchecked cast of the serialized extra; it is null if the extra is absent.
        images = (List<Image>) getIntent().getSerializableExtra("imagelist");
        bucketName = getIntent().getStringExtra("name");

        //title
        setTitleBar("返回", bucketName);
        titleBar.setRightText("预览");
        titleBar.rightView.setOnClickListener(new GridNextClickListener(this));

        countView = (TextView) findViewById(ResIds.count);
        // Because SelectionManager is static, this count includes images picked in other buckets.
        countView.setText(String.valueOf(SelectionManager.getSelectedCount()));
        setClickListeners(ResIds.cancle, ResIds.ok);

        gridView = (GridView) findViewById(ResIds.gridView);
        gridView.setAdapter(new ImageGridAdapter(this, images));

    }
}
