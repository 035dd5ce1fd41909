package com.midenix.peanut.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.pair.fragment.PairHomeFragment;
import com.midenix.peanut.view.HomeFragment2View;
import com.midenix.peanut.view.fragmentimpl.HomeCityWideFragment;
import com.midenix.peanut.view.fragmentimpl.MyFansListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of the home tab (HomeFragment2): the same-city users, the speed pairing when
 * ToolsUtil.isShowPair(), and who followed me. Each page is made once and kept until clearFragment.
 */
public class FragmentFactory {

    private static final Map<Integer, Fragment> fragments = new HashMap<>();

    public static Fragment createFragment(int position, HomeFragment2View host) {
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }
        if (position == 0) {
            HomeCityWideFragment cityWideFragment = new HomeCityWideFragment();
            cityWideFragment.setFragment2View(host);
            fragment = cityWideFragment;
        } else if (position == 1 && ToolsUtil.isShowPair()) {
            PairHomeFragment pairHomeFragment = new PairHomeFragment();
            pairHomeFragment.setParentViewPager(host.getViewPager());
            fragment = pairHomeFragment;
        } else {
            // "谁关注了我": the fans list, told it is shown on the home page
            MyFansListFragment fansFragment = new MyFansListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_FROM_PAGE", 1);
            fansFragment.setArguments(bundle);
            fragment = fansFragment;
        }
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * The page made for this position, or null when it was not made yet. Only the first two pages
     * are BaseFragments.
     */
    public static BaseFragment getFragment(int position) {
        return (BaseFragment) fragments.get(position);
    }

    public static void clearFragment() {
        fragments.clear();
    }
}
