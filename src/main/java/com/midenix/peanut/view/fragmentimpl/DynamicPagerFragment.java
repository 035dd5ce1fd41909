/*
 * Shows two tabbed pages in a ViewPager, with two tab labels and a sliding cursor view above them.
 * Tapping a label (TabClickListener) recolours the labels and selects its page. The page-change
 * listener then slides the cursor, recolours the labels, posts an OnBtnDissMissEvent on the
 * default EventBus and calls a UmsAgentManager hook. Pages come from DynamicFragFactory, which is
 * given this fragment; onDestroy calls DynamicFragFactory.clearFragment. currentPage holds the
 * last selected position, which is the cursor's start point and the value getCurrentPage returns.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.FragDynamicPagerBinding;
import com.midenix.peanut.event.OnBtnDissMissEvent;
import com.midenix.peanut.util.DynamicFragFactory;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.HomeFragment2View;
import com.midenix.peanut.view.widget.CtrlViewPager;

import org.greenrobot.eventbus.EventBus;

public class DynamicPagerFragment extends BaseFragment implements HomeFragment2View{
	
    /**
     * Assigned in onCreateView and used by onViewCreated and every listener, so it must not be
     * touched before the view has been inflated.
     */
    FragDynamicPagerBinding binding;
    /**
     * Starts at 0, matching the ViewPager's initial page, and changes only in onPageSelected.
     */
    int currentPage;
    
    @Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		binding = (FragDynamicPagerBinding)inflate(R.layout.frag_dynamic_pager);
		return binding.getRoot();
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Uses the child fragment manager so the page fragments are nested inside this fragment
		// and live with it.
		binding.viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        binding.tvDynamic.setOnClickListener(new TabClickListener(0));
        binding.tvTopic.setOnClickListener(new TabClickListener(1));

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                
                // The cursor moves 81dp per page index, starting from the old currentPage. Going
                // from page 0 to 1 animates X from 0 to dip2px(81); going back runs from
                // dip2px(81) to 0. This is why currentPage is updated only after the animation is
                // built.
                final TranslateAnimation animation = new TranslateAnimation(UIUtils.dip2px(81) * currentPage, UIUtils.dip2px(81) * position, 0, 0);
                animation.setDuration(300);
                // A view animation does not move the view's layout, so fill-after keeps the cursor
                // drawn at its end offset instead of snapping back to 0.
                animation.setFillAfter(true);
                currentPage = position;
                binding.cursor.startAnimation(animation); 
                
                switch (position) {
				case 0:
					binding.tvDynamic.setTextColor(UIUtils.getColor(R.color.C14));
					binding.tvTopic.setTextColor(UIUtils.getColor(R.color.C3));
					// Page 0 posts the event with 1 and page 1 posts it with 0, both tagged with
					// this class's simple name.
					EventBus.getDefault().post(new OnBtnDissMissEvent(1,DynamicPagerFragment.class.getSimpleName()));
					UmsAgentManager.ClickRecommendTab();
					break;
				case 1:
					binding.tvDynamic.setTextColor(UIUtils.getColor(R.color.C3));
					binding.tvTopic.setTextColor(UIUtils.getColor(R.color.C14));
					EventBus.getDefault().post(new OnBtnDissMissEvent(0,DynamicPagerFragment.class.getSimpleName()));
					UmsAgentManager.clickTopicTab();
					break;

				default:
					break;
				}
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });        
	}

    /**
     * Has two pages, one per entry in titles; getPageTitle indexes that array directly, so
     * positions must stay below its length.
     */
    final class TabPagerAdapter extends FragmentPagerAdapter {
        String[] titles = { "推荐", "话题" };
        
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
        	// FragmentPagerAdapter calls this only when no fragment already exists for the
        	// position, so the factory is asked once per page while the pages stay attached.
        	return DynamicFragFactory.createFragment(position, DynamicPagerFragment.this);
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

	@Override
	public void onStartStick(int marginTop) {
		
	}

	public int getCurrentPage() {
		return currentPage;
	}

	@Override
	public void onScrollChange(int top) {
		
	}

	@Override
	public void getViewMyPopularity() {
		
	}

	/**
	 * Recolours the labels at once, then selects its page. If the page actually changes,
	 * onPageSelected runs afterwards and recolours them again with its own colours.
	 */
	final class TabClickListener implements View.OnClickListener {

        private int tabIndex = 0;

        public TabClickListener(int index) {
            this.tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            switch (tabIndex) {
            case 0:
                binding.tvDynamic.setTextColor(UIUtils.getColor(R.color.C1));
                binding.tvTopic.setTextColor(UIUtils.getColor(R.color.C3));
                break;
            case 1:
                binding.tvDynamic.setTextColor(UIUtils.getColor(R.color.C3));
                binding.tvTopic.setTextColor(UIUtils.getColor(R.color.C1));
                break;
            default:
                break;
            }
            binding.viewpager.setCurrentItem(tabIndex);
        }

    }

	@Override
	public CtrlViewPager getViewPager() {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the createFragment calls made by the adapter, clearing the factory when this
		// host is destroyed.
		DynamicFragFactory.clearFragment();
	}

}
