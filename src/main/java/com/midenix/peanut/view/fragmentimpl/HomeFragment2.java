/*
 * Builds the home screen: a ViewPager of two or three tabs (three when ToolsUtil.isShowPair() is
 * true), a cursor underline that slides under the selected tab, and a popularity button whose icon
 * reflects a value fetched from the server. onViewCreated wires everything in one pass: cursor
 * offsets sized to the tab count, the TabPagerAdapter, tab click listeners, and a page-change
 * listener that recolors tabs, moves the cursor and forwards the position to tabChangeListener.
 * Popularity reaches updatePopularIcon either from NetworkDataApi in loadPopularity or from the
 * result of CurrentPopularActivity. The EventBus registration lives from onViewCreated to
 * onDestroyView, and the PairUtils callback from onViewCreated to onDestroy.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.FHome2Binding;
import com.midenix.peanut.event.FansAttendNumEvent;
import com.midenix.peanut.model.response.GetMyPopularityResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.pair.utils.PairUtils;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.FragmentFactory;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.HomeFragment2View;
import com.midenix.peanut.view.activityimpl.CurrentPopularActivity;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.widget.CtrlViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the PairUtils callback that drives the pair red dot, and as the HomeFragment2View that
 * exposes the pager and a popularity refresh.
 */
public class HomeFragment2 extends BaseFragment implements PairUtils.Callback, HomeFragment2View {
    /**
     * Created in onCreateView; every view access below goes through it, so none of them may run
     * before onCreateView.
     */
    public FHome2Binding binding;
    /**
     * Kept from onAttach so onStartStick can reach HomeActivity.
     */
    private Activity activity;
    /*
     * 当滑动达到多少时消失或显示
     */
    private int scrollThreshold = 5;
    /*
     * 弹出按钮是否显示
     */
    private boolean popularShown = true;
    /*
     * 是否弹出
     */
    private boolean popularEnabled = false;
    /**
     * 下划线offset
     */
    int[] cursorOffsets;
    /**
     * 上次选择页
     */
    int lastPage;
    /**
     * 当前页
     */
    int currentPage = 0;

    /**
     * 换页切换fragment用
     */
    public TabChangeListener tabChangeListener;
    /**
     * Gate for onScrollChange; while it is false, scroll deltas are ignored and the popularity
     * button never fades.
     */
    Boolean scrollTracking = false;

    /**
     * Notified with the new page index at the end of every onPageSelected.
     */
    public interface TabChangeListener {
        void onTabChange(int position);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read later by onStartStick, which tests it with instanceof, so a host other than
        // HomeActivity is tolerated.
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // inflate comes from BaseFragment; the cast assumes it returns the data binding generated
        // for f_home2.
        binding = (FHome2Binding) inflate(R.layout.f_home2);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One offset per tab, indexed by page position in onPageSelected, so its length must equal
        // the adapter's title count: three entries (0, 52dp, 137dp) with pairing, two (0, 76dp)
        // without.
        if (ToolsUtil.isShowPair()) {
            cursorOffsets = new int[]{0, UIUtils.dip2px(52), UIUtils.dip2px(137)};
            // Lets PairUtils push red-dot updates into onCallback.
            PairUtils.registCallback(this);
        } else {
            cursorOffsets = new int[]{0, UIUtils.dip2px(76)};
            binding.rlPair.setVisibility(View.GONE);
        }

        // Asynchronous; the icon updates whenever the response arrives.
        loadPopularity();

        // Hides the button for users whose sex is not 1; selecting page 0 later re-sets its
        // visibility from ToolsUtil.isMan() instead.
        if (MyApplication.getInstance().getUserView().getSex() != 1) {
            binding.btnPopular.setVisibility(View.GONE);
        }

        // Request code 4425 is matched in onActivityResult, together with result code 4437.
        binding.btnPopular.setOnClickListener(v -> {
            startActivityForResult(new Intent(getActivity(), CurrentPopularActivity.class),
                    4425);
        });

        binding.viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        // A limit of 3 covers the largest tab count, so every tab fragment stays alive while
        // switching.
        binding.viewpager.setOffscreenPageLimit(3);

        if (ToolsUtil.isMan()) {
            binding.tvPaituo.setText("她");
        } else {
            binding.tvPaituo.setText("他");
        }


        // Views map to fixed positions 0, 1 and 2; in two-tab mode ViewPager clamps
        // setCurrentItem(2) to the last page, 1.
        binding.tvPaituo.setOnClickListener(new TabClickListener(0));
        binding.tvCity.setOnClickListener(new TabClickListener(1));
        binding.tvTopic1.setOnClickListener(new TabClickListener(2));

        // Sets a 5dp base translation; the TranslateAnimation in onPageSelected draws on top of
        // it, so each offset is measured from this base.
        ViewCompat.setTranslationX(binding.cursor, UIUtils.dip2px(5));

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Animates from the previous tab's offset to the new one; going from page 0 to
                // page 2 with pairing slides the cursor from 0 to 137dp.
                TranslateAnimation animation = new TranslateAnimation(
                        cursorOffsets[lastPage], cursorOffsets[position], 0, 0);
                animation.setDuration(300);
                // The animation moves only the drawing, not the view's position, so fillAfter is
                // what keeps the cursor under the new tab.
                animation.setFillAfter(true);

                // Updated here so the next selection starts its animation from this page's offset.
                lastPage = position;
                binding.cursor.startAnimation(animation);

                // The meaning of position 1 depends on isShowPair, following the title order in
                // TabPagerAdapter: the pair tab with pairing, otherwise the "who follows me" tab.
                switch (position) {
                    case 0:
                        binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C1));
                        binding.tvCity.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C3));
                        // Shown only for users who are not men; on every other page it is hidden.
                        if (ToolsUtil.isMan()) {
                            binding.btnPopular.setVisibility(View.GONE);
                        } else {
                            binding.btnPopular.setVisibility(View.VISIBLE);
                        }
                        // Analytics event for the first tab.
                        UmsAgentManager.ClickCityWide();
                        break;
                    case 1:
                        if (ToolsUtil.isShowPair()) {
                            binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvCity.setTextColor(UIUtils.getColor(R.color.C1));
                            binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.btnPopular.setVisibility(View.GONE);
                            UmsAgentManager.clickSpeedDating();
                        } else {
                            binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvCity.setTextColor(UIUtils.getColor(R.color.C3));
                            binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C1));
                            binding.btnPopular.setVisibility(View.GONE);
                            UmsAgentManager.myHomeFans();
                            // Opening the followers tab dismisses the new-fans marker that
                            // isShowRedDot set.
                            if (binding.fansNewPromt.getVisibility() == View.VISIBLE) {
                                binding.fansNewPromt.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2:
                        binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvCity.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C1));
                        binding.btnPopular.setVisibility(View.GONE);
                        UmsAgentManager.myHomeFans();
                        if (binding.fansNewPromt.getVisibility() == View.VISIBLE) {
                            binding.fansNewPromt.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // 切换fragment
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChange(position);
                }
            }
        });

        // The registration is undone in onDestroyView, so it follows the view's lifetime.
        EventBus.getDefault().register(this);

        // The API-selection popup is offered only in dev builds; elsewhere its trigger is hidden.
        if (ToolsUtil.isDev()) {
            binding.replaceDev.setOnClickListener(v -> DialogUtils.getAPISelectPopub().showAsDropDown(v));
        } else {
            binding.replaceDev.setVisibility(View.GONE);
        }
    }

    private void loadPopularity() {
        // The callback can arrive at any time after the request, including after the view is gone.
        NetworkDataApi.getMyPopularity(0, new DefaultCallBack() {
            @Override
            public boolean onSuccess(String url, Object response) {
                // Acts only on a typed response with content and a live binding; anything else
                // falls through to DefaultCallBack's handling.
                if (response != null && response instanceof GetMyPopularityResponse
                        && ((GetMyPopularityResponse) response).getContent() != null && binding != null && binding
                        .btnPopular != null) {
                    GetMyPopularityResponse popularityResponse = (GetMyPopularityResponse) response;
                    popularityResponse.getContent().getCount();
                    updatePopularIcon(popularityResponse.getContent().getPoplarity());
                    int currentPopular = popularityResponse.getContent().getPoplarity();
                    int lastStorePopular = SharePreferenceUtil.getLastStoredPopularity();
                    // Flags an upgrade on HomeActivity only when popularity rose above a nonzero
                    // stored value: stored 30 and current 45 sets the flag, while a stored 0 never
                    // does.
                    if (currentPopular > lastStorePopular && lastStorePopular != 0) {
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).setPopularityUpgrade(true);
                        }
                    }
                    return false;
                }
                // Unexpected responses get DefaultCallBack's default success handling.
                return super.onSuccess(url, response);
            }

            @Override
            public boolean onFailure(String url, HttpException error) {
                return super.onFailure(url, error);
            }
        });
    }

    /**
     * Maps popularity to one of five icons in bands 0–19, 20–39, 40–59 and 60–99; anything else,
     * including 100 and above or a negative value, gets the fifth icon. For example, 45 gives icon
     * 3, 100 gives icon 5 and -1 gives icon 5.
     */
    private void updatePopularIcon(int poplarity) {
        if (poplarity >= 0 && poplarity < 20) {
            binding.btnPopular.setImageResource(R.drawable.mood_entrance1);
        } else if (poplarity >= 20 && poplarity < 40) {
            binding.btnPopular.setImageResource(R.drawable.mood_entrance2);
        } else if (poplarity >= 40 && poplarity < 60) {
            binding.btnPopular.setImageResource(R.drawable.mood_entrance3);
        } else if (poplarity >= 60 && poplarity < 100) {
            binding.btnPopular.setImageResource(R.drawable.mood_entrance4);
        } else {
            binding.btnPopular.setImageResource(R.drawable.mood_entrance5);
        }
    }

    /**
     * Titles are fixed in the constructor from gender and pairing, and their count drives
     * getCount, so pages, cursorOffsets and the click positions must agree with them.
     */
    final class TabPagerAdapter extends FragmentPagerAdapter {
        String[] titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);

            if (ToolsUtil.isMan()) {
                if (ToolsUtil.isShowPair()) {
                    titles = new String[]{"她", "速配", "谁关注了我"};
                } else {
                    titles = new String[]{"她", "谁关注了我"};
                }
            } else {
                if (ToolsUtil.isShowPair()) {
                    titles = new String[]{"他", "速配", "谁关注了我"};
                } else {
                    titles = new String[]{"他", "谁关注了我"};
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentFactory builds the page fragment for each position and receives this
            // fragment as its parent.
            return FragmentFactory.createFragment(position, HomeFragment2.this);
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

    /**
     * Recolors the tabs at once, then moves the pager; if the page actually changes,
     * onPageSelected recolors them again, moves the cursor and fires analytics.
     */
    final class TabClickListener implements View.OnClickListener {
        private int position = 0;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (position) {
                case 0:
                    binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C1));
                    binding.tvCity.setTextColor(UIUtils.getColor(R.color.C3));
                    binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C3));
                    break;
                case 1:
                    if (ToolsUtil.isShowPair()) {
                        binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvCity.setTextColor(UIUtils.getColor(R.color.C1));
                        binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C3));
                    } else {
                        binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvCity.setTextColor(UIUtils.getColor(R.color.C3));
                        binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C1));
                    }

                    break;
                case 2:
                    binding.tvPaituo.setTextColor(UIUtils.getColor(R.color.C3));
                    binding.tvCity.setTextColor(UIUtils.getColor(R.color.C3));
                    binding.tvTopic1.setTextColor(UIUtils.getColor(R.color.C1));
                    break;
                default:
                    break;
            }

            binding.viewpager.setCurrentItem(position);
        }
    }


    /**
     * Fades the popularity button only while both scrollTracking and popularEnabled are true, and
     * only when the state changes. For example, with scrollThreshold 5, dy=8 hides a shown button,
     * dy=-3 leaves it hidden, and dy=-6 shows it again.
     */
    @Override
    public void onScrollChange(int dy) {
        if (scrollTracking) {
            LogUtil.i("onScrollChange", "dy = " + dy);

            if (popularEnabled && popularShown && dy > 0 && dy > scrollThreshold) {
                // 正在显示中 向下滑动 并且滑动距离大于滚动阈值则执行隐藏动画
                popularShown = false;
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(200);
                animation.setFillAfter(true);
                // The faded button stays laid out at alpha 0, so it is made unclickable to stop
                // invisible taps.
                binding.btnPopular.setClickable(false);
                binding.btnPopular.startAnimation(animation);
            }

            if (popularEnabled && !popularShown && dy < 0) {
                // 正在隐藏中 向上滑动 并且滑动距离大于滚动阈值则执行显示动画
                if (Math.abs(dy) > scrollThreshold) {
                    popularShown = true;
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(200);
                    animation.setFillAfter(true);
                    binding.btnPopular.setClickable(true);
                    binding.btnPopular.startAnimation(animation);
                }
            }
        }
    }

    /**
     * A num of 1 switches HomeActivity to item 6 and jumps the pager back to the first tab; other
     * values are ignored.
     */
    @Override
    public void onStartStick(int num) {
        if (num == 1) {
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).setSelect(6);
            }
            binding.viewpager.setCurrentItem(0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Refreshes popularity on every hide or show, not only when the fragment becomes visible.
        loadPopularity();
        super.onHiddenChanged(hidden);
        LogUtil.e("homeFragment  hide", String.valueOf(hidden));
        // Forwards the change to the first two tab fragments, and any exception from the factory
        // lookup or the child fragments is swallowed.
        try {
            FragmentFactory.getFragment(0).onHiddenChanged(hidden);
            FragmentFactory.getFragment(1).onHiddenChanged(hidden);
        } catch (Exception e) {
        }
    }

    @Override
    public void getViewMyPopularity() {
        // Entry point for the view interface to trigger the same refresh as loadPopularity.
        loadPopularity();
    }

    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    @Override
    public CtrlViewPager getViewPager() {
        // Exposes the custom pager so collaborators can drive the tabs.
        return binding.viewpager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the popularity screen's result code 4437 is acted on, and its icon is redrawn from
        // CURRENT_POPULAR; a missing extra defaults to 0, which shows the first icon.
        if (requestCode == 4425 && resultCode == 4437) {
            if (data != null) {
                data.getIntExtra("KEY_COUNT", 0);
                int currentPopular = data.getIntExtra("CURRENT_POPULAR", 0);
                updatePopularIcon(currentPopular);
            }
        }
    }

    /**
     * Works only when tab 0 is a HomeCityWideFragment; otherwise it does nothing.
     */
    public void enterFirstUserSpace() {
        BaseFragment fragment = FragmentFactory.getFragment(0);
        if (fragment instanceof HomeCityWideFragment) {
            ((HomeCityWideFragment) fragment).enterFirstUserSpace();
        }
    }
    /**
     * 速配红点回调接口
     */
    @Override
    public void onCallback(BaseResponse response) {
        // While PairUtils.isShowCard is true, the dot is left as it is; otherwise
        // PairUtils.isShouldShowDot() decides.
        if (!PairUtils.isShowCard) {
            if (PairUtils.isShouldShowDot()) {
                binding.pairRedDot.setVisibility(View.VISIBLE);
            } else {
                binding.pairRedDot.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so events stop once the
        // binding's views are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears FragmentFactory's cached tab fragments and ends the PairUtils registration made
        // in onViewCreated.
        FragmentFactory.clearFragment();
        PairUtils.unRegistCallback(this);
    }


    /**
     * Runs in EventBus's default mode on the posting thread, and shows or hides the new-fans
     * marker that the followers tab clears.
     */
    @Subscribe
    public void isShowRedDot(FansAttendNumEvent event) {
        LogUtil.i("isShowRedDot2", "" + event.isShow);
        binding.fansNewPromt.setVisibility(event.isShow ? View.VISIBLE : View.GONE);
    }
}
