/*
 * Serves a fixed list of fragments and their titles to a ViewPager through FragmentPagerAdapter.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager pages: the given fragments, titled by the given titles. getItem returns the very
 * fragment that was passed in.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<String> titles;
    private List<Fragment> fragments;

    public PagerAdapter(Context context, FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments. A page without a title, or every page when
        // titles is null, gets an empty string; e.g. three fragments with two titles leave page 2
        // untitled.
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
