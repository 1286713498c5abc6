/*
 * Supplies the coupon tab pages, one for each entry in the activity's tabTitles. Each page is a
 * new CouponFragment whose "type" argument is its position, so it loads that tab's coupons.
 */
package com.renveto.ui.my.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CouponPagerAdapter extends FragmentPagerAdapter {
    final CouponTabActivity activity;

    public CouponPagerAdapter(CouponTabActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    public Fragment getItem(int position) {
        CouponFragment fragment = new CouponFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    public int getCount() {
        return this.activity.tabTitles.length;
    }

    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside tabTitles; for any position below the count it returns
        // that same index.
        return this.activity.tabTitles[position % this.activity.tabTitles.length];
    }
}
