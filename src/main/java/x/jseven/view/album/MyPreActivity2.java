/*
 * Shows a caller-supplied list of image urls in a MyViewPager, opening at a given position and
 * independent of the album selection. Callers use start or startWithPath to put the list and
 * position into the intent; onCreate reads them back before building the pager with
 * UrlPagerAdapter. The counter shows the list size, and releasing the back key finishes the
 * screen.
 */
package x.jseven.view.album;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;

import x.jseven.LayoutIds;
import x.jseven.ResIds;
import x.jseven.base.XBaseActivity;

public class MyPreActivity2 extends XBaseActivity {
    MyViewPager viewPager;
    TextView titleView;
    private TextView counterView;
    private int currentIndex;
    ArrayList<String> urls;
    /**
     * Set to this screen in onCreate.
     */
    public static MyPreActivity2 instance = null;

    /**
     * The list goes in under "urls" and the index under "position". No FLAG_ACTIVITY_NEW_TASK is
     * added, so the context must be one that can start activities without it, such as an Activity.
     */
    public static void start(Context context, ArrayList<String> urls, int position) {

        Intent intent = new Intent(context, MyPreActivity2.class);

        intent.putExtra("position", position);
        intent.putExtra("urls", urls);

        context.startActivity(intent);
    }
    /**
     * Same as start, plus a boolean extra under "isPath".
     */
    public static void startWithPath(Context context, ArrayList<String> urls, int position, boolean isPath) {

        Intent intent = new Intent(context, MyPreActivity2.class);

        intent.putExtra("position", position);
        intent.putExtra("urls", urls);
        intent.putExtra("isPath", isPath);

        context.startActivity(intent);
    }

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
        setContentView(LayoutIds.activity_album_viewpager2);

        instance = this;

        // Null when the extra is missing; the size call below needs a list.
        urls = getIntent().getStringArrayListExtra("urls");
        // Defaults to 0 when no position was passed.
        currentIndex = getIntent().getIntExtra("position", 0);
        viewPager = (MyViewPager) findViewById(ResIds.myImageViewPager);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        titleView = (TextView) findViewById(ResIds.textView1);
        counterView = (TextView) findViewById(ResIds.textView2);
        // The adapter is attached before setCurrentItem so the page at currentIndex exists when
        // the pager jumps to it.
        viewPager.setAdapter(new UrlPagerAdapter(this));

        counterView.setText(String.valueOf(urls.size()));

        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
    }

}
