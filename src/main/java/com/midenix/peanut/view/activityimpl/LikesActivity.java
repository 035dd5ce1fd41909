/*
 * Shows two tabbed lists in a ViewPager with a tab indicator, one per titles entry, and opens on
 * the second. When the activity is destroyed it calls NotifyContract.updateAllByGroup with group
 * "1".
 */
package com.midenix.peanut.view.activityimpl;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.dao.NotifyContract;
import com.midenix.peanut.databinding.ALikesBinding;
import com.midenix.peanut.view.fragmentimpl.MyLikeListFragment;
import com.midenix.peanut.view.fragmentimpl.NotifyLikeMeListFragment;

public class LikesActivity extends BaseActivity {
    private ALikesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.a_likes);

        binding.vPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Index 1 is the second tab, so the screen opens on NotifyLikeMeListFragment.
        binding.vPager.setCurrentItem(1);
        binding.tabindictor.setupWithViewPager(binding.vPager);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), on every destruction of the activity, including after the
        // back button.
        NotifyContract.updateAllByGroup(this, "1");
        super.onDestroy();
    }

    final class TabPagerAdapter extends FragmentPagerAdapter {
        String titles[] = new String[]{"我喜欢的","喜欢我的"};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions follow the titles array: 0 gives MyLikeListFragment and 1 gives
            // NotifyLikeMeListFragment; getCount keeps positions to these two, and each call
            // builds a new fragment.
            switch (position) {
                case 0:
                    return new MyLikeListFragment();
                case 1:
                    return new NotifyLikeMeListFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
