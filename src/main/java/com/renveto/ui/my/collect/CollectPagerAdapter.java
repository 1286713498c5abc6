/*
 * Supplies the favourites pager with its fragments. Each call to getItem builds a new fragment
 * with an empty argument bundle, and the number of pages is read from the activity's
 * offscreenLimit field.
 */
package com.renveto.ui.my.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.renveto.base.BaseFragment;

class CollectPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final CollectTabActivity activity;

    public CollectPagerAdapter(CollectTabActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int index) {
        BaseFragment fragment;

        // Index 1 gets the store list, and every other index, including 0, gets the goods list. So
        // the order of the tab titles must match: index 0 is goods and index 1 is stores.
        if (index == 1) {
            fragment = new CollectStoreFragment();
        } else {
            fragment = new CollectGoodsFragment();
        }
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.offscreenLimit;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
