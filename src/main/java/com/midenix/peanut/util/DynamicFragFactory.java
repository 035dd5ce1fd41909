package com.midenix.peanut.util;

import android.support.v4.app.Fragment;

import com.midenix.peanut.view.HomeFragment2View;
import com.midenix.peanut.view.fragmentimpl.HomeDynamicFragment;
import com.midenix.peanut.view.fragmentimpl.HomeTopicFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages of the dynamics tab (DynamicPagerFragment): 0 the recommended dynamics ("推荐"), 1 the
 * topics ("话题"). Each page is made once and kept until clearFragment.
 */
public class DynamicFragFactory {

    private static final Map<Integer, Fragment> fragments = new HashMap<>();

    public static Fragment createFragment(int position, HomeFragment2View host) {
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }
        if (position == 0) {
            HomeDynamicFragment dynamicFragment = new HomeDynamicFragment();
            dynamicFragment.setFragment2View(host);
            fragment = dynamicFragment;
        } else {
            HomeTopicFragment topicFragment = new HomeTopicFragment();
            topicFragment.setFragment2View(host);
            fragment = topicFragment;
        }
        fragments.put(position, fragment);
        return fragment;
    }

    public static void clearFragment() {
        fragments.clear();
    }
}
