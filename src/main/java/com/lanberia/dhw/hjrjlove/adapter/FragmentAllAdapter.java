/*
 * Pages a list of BaseLjzFragment instances in a ViewPager, returning each as a plain Fragment
 * paired with the title at the same index.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanberia.dhw.hjrjlove.base.BaseLjzFragment;

import java.util.List;

public class FragmentAllAdapter extends FragmentPagerAdapter {
    private List<BaseLjzFragment> fragments;
    /**
     * The constructor overwrites this, so the caller's array needs one title per fragment; for
     * example, six fragments need six titles.
     */
    String[] titles = new String[]{"精选", "论坛", "精选", "论坛", "精选", "论坛"};

    /**
     * The list is kept by reference, so the page count and pages follow whatever the caller's list
     * holds.
     */
    public FragmentAllAdapter(FragmentManager fm, List<BaseLjzFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
