/*
 * Hosts five tab fragments under one bottom bar. It creates each fragment only when its tab is
 * first chosen, and afterwards hides or shows it. Tab state lives in static fields: the bar,
 * currentTab and pendingTab. This lets other screens and fragments read or change the tab, and
 * onResume applies any pendingTab. On recreation, fragments restored by the FragmentManager are
 * removed first so that switchTab can rebuild them into the empty array.
 */
package com.renveto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.youzi.yz.R;
import com.renveto.base.BaseActivity;
import com.renveto.base.BaseFragment;
import com.renveto.ui.cart.CartFragment;
import com.renveto.ui.home.HomeFragment;
import com.renveto.ui.my.MyFragment;
import com.renveto.ui.pro.sort.SortFragment;

import x.jseven.view.BottomBar;

public class MainActivity extends BaseActivity {

    /**
     * Static so selectTab works without an instance. It holds the bar of the most recently created
     * MainActivity.
     */
    private static BottomBar bottomBar;

    /**
     * 需要跳转的tab
     */
    public static int pendingTab = -1;
    /**
     * Read by ShareFragment.onShow to check that the share tab (index 2) is the visible one.
     */
    public static int currentTab = 0;
    /**
     * Indexed by tab, 0 to 4. A null slot means that tab has not been opened yet in this instance.
     */
    private BaseFragment[] fragments = new BaseFragment[5];
    /**
     * Tags used both to add fragments and to find them again after recreation.
     */
    private String[] tabTags = {"1","2","3","4","5"};

    /**
     * 静态方法，作用：在其他地方改变tab状态
     * @param tab
     */
    public static void selectTab(int tab) {
        // Goes through the bar's select, whereas switchTab itself only calls check on the bar.
        bottomBar.select(tab);
    }

    /**
     * After recreation the FragmentManager re-adds saved fragments that the new, empty array does
     * not know about. They are removed by tag so switchTab's freshly created ones do not stack on
     * top of them.
     */
    private void restoreFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < tabTags.length; i++) {
            if (fragmentManager.findFragmentByTag(tabTags[i]) != null)
                ft.remove(fragmentManager.findFragmentByTag(tabTags[i]));
        }
        ft.commit();
        // Runs the removals now, before onCreate goes on and new fragments are added to
        // R.id.content.
        fragmentManager.executePendingTransactions();
    }

    private int[] tabIconsUnchecked, tabIconsChecked;
    private String tabLabels[];

    private FragmentManager fragmentManager;

    /**
     * Set by ReadyRunnable 3000 ms after onCreate.
     */
    boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * 切换tab（类似tab懒加载，默认只加载第一个tab）
     * @param currentIndex
     */
    public void switchTab(int currentIndex) {
        bottomBar.check(currentIndex);
        currentTab = currentIndex;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hides every created fragment, including the target; the target is then added or shown
        // below.
        for (int i = 0; i < tabTags.length; i++) {
            if (fragments[i] != null)
                ft.hide(fragments[i]);
        }
        // 更新fragment
        if (fragments[currentIndex] == null) {
            if (currentIndex == 0) {
                fragments[currentIndex] = new HomeFragment();
            } else if (currentIndex == 1) {
                fragments[currentIndex] = new SortFragment();
            } else if (currentIndex == 2) {
                fragments[currentIndex] = new ShareFragment();
            } else if (currentIndex == 3) {
                fragments[currentIndex] = new CartFragment();
            } else if (currentIndex == 4) {
                fragments[currentIndex] = new MyFragment();
            }
            // A newly added fragment does not get onShow here; only a fragment shown again does.
            // Example: the first visit to tab 2 adds ShareFragment, and a later visit calls show
            // and then onShow.
            ft.add(R.id.content, fragments[currentIndex], tabTags[currentIndex]);
        } else {
            ft.show(fragments[currentIndex]);
            fragments[currentIndex].onShow();
        }
        // commit is asynchronous, so the change happens on a later pass of the main thread.
        ft.commit();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on any other tab returns to tab 0. On tab 0 it sends the user to the launcher
        // instead of finishing this activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (currentTab != 0) {
                selectTab(0);
                return true;
            } else {
                // Back键在首页时不返回
                goHome();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    public void goHome() {
        Intent i= new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        // Only a recreated activity has saved fragments to clear.
        if (savedInstanceState != null)
            restoreFragments();
        bottomBar = (BottomBar) findViewById(R.id.switchLayout);
        tabIconsUnchecked = new int[] {
                R.drawable.home_tabbar_ic_home_unchecked,
                R.drawable.home_tabbar_ic_category_unchecked,
                R.drawable.home_tabbar_ic_share_checked,
                R.drawable.home_tabbar_ic_cart_unchecked,
                R.drawable.home_tabbar_ic_mine_unchecked
        };
        tabIconsChecked = new int[]  {
                R.drawable.home_tabbar_ic_home_checked,
                R.drawable.home_tabbar_ic_category_checked,
                R.drawable.home_tabbar_ic_share_checked,
                R.drawable.home_tabbar_ic_cart_checked,
                R.drawable.home_tabbar_ic_mine_checked
        };
        tabLabels = getResources().getStringArray(R.array.bottombar_label);
        // The tab count comes from tabTags (5). The icon arrays and the label array must have at
        // least that many entries.
        bottomBar.init(tabTags.length, tabIconsUnchecked, tabIconsChecked, tabLabels);
        bottomBar.setOnSelectClickListener(new BottomBarSelectListener(this));
        bottomBar.select(0);
        checkUpdate(true);
        loadGoodsTypes();
        new Handler().postDelayed(new ReadyRunnable(this), 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens set pendingTab; it is applied and cleared when this activity resumes. A
        // request equal to the current tab is not applied, and is cleared too.
        if (pendingTab != -1 && pendingTab != currentTab) {
            selectTab(pendingTab);
        }
        pendingTab = -1;
    }

}
