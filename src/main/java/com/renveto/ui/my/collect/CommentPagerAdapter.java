/*
 * Supplies one pager page per entry in CommentTabActivity.titles. Each page is a new
 * CommentListFragment with an empty argument bundle, so every tab runs the same comment request.
 */
package com.renveto.ui.my.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;

class CommentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final CommentTabActivity activity;

    public CommentPagerAdapter(CommentTabActivity activity, android.support.v4.app.FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
