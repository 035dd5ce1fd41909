/*
 * Pages the given PointTaskFragment list in a ViewPager and labels the tabs with three fixed
 * titles. getPageTitle indexes that three-entry array by position, so the list may hold at most
 * three fragments.
 */
package com.midenix.peanut.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.midenix.peanut.view.fragmentimpl.PointTaskFragment;

import java.util.List;

/**
 * @类的功能: 积分任务PagerAdapter
 */
public class MyPointPagerAdapter extends FragmentPagerAdapter {

    /**
     * Matched to fragments by index.
     */
    private String[] titles = {"普通任务", "每月任务", "活动任务"};
    private List<PointTaskFragment> fragments;

    public MyPointPagerAdapter(FragmentManager fm, List<PointTaskFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list gives a count of 0, so this null branch is not reached through normal
        // paging.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
