/*
 * Previews the currently selected images in a MyViewPager, opening on the last one selected. It
 * copies the paths from SelectionManager without clearing them, so leaving this screen keeps the
 * selection. A back-key release or cancel finishes only this screen, while OK confirms the whole
 * flow through BucketActivity's static instance. The counter shows how many images are selected,
 * and a layout is hidden when one or none is.
 */
package x.jseven.view.album;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import x.jseven.LayoutIds;
import x.jseven.ResIds;
import x.jseven.base.XBaseActivity;

public class MyPreActivity extends XBaseActivity {
    MyViewPager viewPager;
    TextView titleView;
    private TextView counterView;
    private int currentIndex;
    /**
     * Snapshot of the selected paths taken in onCreate; later changes to the selection do not
     * reach it.
     */
    ArrayList<String> urls;
    /**
     * Set in onCreate; BucketActivity.finishPreviews uses it to close this screen.
     */
    public static MyPreActivity instance = null;


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = true;
        // Back is handled on key release by finishing; the matching key-down and all other keys go
        // to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            int ori = getResources().getConfiguration().orientation; //获取屏幕方向
        }

        if (newConfig.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO) {
            int hardKeyboardHidden = newConfig.hardKeyboardHidden;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == ResIds.cancle) {
            // Cancel here closes only the preview and returns to the previous screen, unlike the
            // grid's cancel.
            finish();
        }
        if (view.getId() == ResIds.ok) {
            BucketActivity.instance.confirm();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_album_viewpager);

        instance = this;

        // false leaves the static selection intact; only a copy is used here.
        urls = SelectionManager.getSelectedPaths(false);
        // Last index, so the pager opens on the most recently added path; it is -1 for an empty
        // list, though both preview buttons open this screen only when the count is above 0.
        currentIndex = urls.size() - 1;
        viewPager = (MyViewPager) findViewById(ResIds.myImageViewPager);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        titleView = (TextView) findViewById(ResIds.textView1);
        counterView = (TextView) findViewById(ResIds.textView2);
        // The adapter is set before setCurrentItem so the target page exists when the pager jumps
        // to it.
        viewPager.setAdapter(new SelectedPagerAdapter(this));

        counterView.setText(String.valueOf(urls.size()));
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
        // The layout is hidden when zero or one image is selected.
        if (urls.size() <= 1) {
            findViewById(ResIds.linearLayout).setVisibility(View.GONE);
        }
        setClickListeners(ResIds.cancle, ResIds.ok);
    }

}
