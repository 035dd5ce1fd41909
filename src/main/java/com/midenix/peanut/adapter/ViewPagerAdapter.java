/*
 * Keeps fragments and their titles in two parallel lists, in the order they are added, for a
 * cached fragment state pager. createItem returns the stored fragment instance at that position.
 */
package com.midenix.peanut.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.midenix.peanut.view.fragmentimpl.ObservableRecyclerFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends CacheFragmentStatePagerAdapter  {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
	/**
	 * This value is handed over only inside addFrag, so setScrollY must be called before adding
	 * the fragments that should receive it.
	 */
	private int scrollY;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

	public void setScrollY(int scrollY) {
		this.scrollY = scrollY;
	}

	@Override
	protected Fragment createItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * Each fragment and its title are appended together, keeping both lists the same length for
	 * getPageTitle.
	 */
	public void addFrag(Fragment fragment, String title) {
		if (fragment instanceof ObservableRecyclerFragment) {
			((ObservableRecyclerFragment) fragment).setArguments(scrollY);
		}

		fragments.add(fragment);
		titles.add(title);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
