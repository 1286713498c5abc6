package com.renveto.ui.my.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.q;
import android.support.v4.app.y;

class CouponPagerAdapter extends y {
    final CouponTabActivity activity;

    public CouponPagerAdapter(CouponTabActivity activity, q fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    /**
     * A new fragment for each position, with that position as its "type". CouponFragment sends
     * type 0 as "4".
     */
    public Fragment a(int position) {
        CouponFragment fragment = new CouponFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", position);
        fragment.b(arguments);
        return fragment;
    }

    public int b() {
        return this.activity.tabTitles.length;
    }

    public CharSequence c(int position) {
        // The modulo keeps the index inside tabTitles.
        return this.activity.tabTitles[position % this.activity.tabTitles.length];
    }
}
