/*
 * Supplies a ViewPager with fragments from a list given by the caller, and tab titles from an
 * array read at the same position.
 */
package com.lanberia.dhw.hjrjlove.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * The constructor replaces these defaults, so the caller's titles need at least as many
     * entries as there are fragments, or getPageTitle indexes past the end.
     */
    String[] titles = new String[]{"精选", "论坛"};

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments,String[] titles) {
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
