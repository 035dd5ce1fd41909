/*
 * Shows a user's gifts on two pages, sent and received, which are switched through a radio group
 * above a pager. Each page is a GiftListFragment that asks SpaceGiftPresenter for its list in
 * load. The result comes back through the ISpaceGiftView callbacks, and every callback ends in
 * onLoadFinish. The base class then builds the page with createLoadedView, which also writes the
 * item count into the matching tab label. The received page is selected when the fragment opens.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.UserReceiveGiftView;
import com.midenix.peanut.model.bean.UserSendGiftView;
import com.midenix.peanut.presenter.SpaceGiftPresenter;
import com.midenix.peanut.view.ISpaceGiftView;
import com.midenix.peanut.view.holder.SpaceGiftSendedHolder;
import com.midenix.peanut.view.holder.SpaceReceiveGiftHolder;
import com.midenix.peanut.view.widget.InterceptSwitchViewPager;
import com.midenix.peanut.view.widget.ViewUtil;

import java.util.Collections;
import java.util.List;

public class SpaceGiftFragment extends BaseFragment {
    private RadioGroup tabGroup;
    private RadioButton sendTab;
    private RadioButton receiveTab;
    /**
     * Its switch is off at creation and turned on once a tab is chosen.
     */
    InterceptSwitchViewPager viewPager;
    GiftListFragment sentFragment;
    GiftListFragment receivedFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = UIUtils.inflate(R.layout.f_space_gift);
        sendTab = (RadioButton) view.findViewById(R.id.f_space_like_mecollect);
        receiveTab = (RadioButton) view.findViewById(R.id.f_space_like_collectme);
        tabGroup = (RadioGroup) view.findViewById(R.id.f_space_like_header_radiogroup);
        viewPager = (InterceptSwitchViewPager) view.findViewById(R.id.viewpager);
        viewPager.setSwitch(false);
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring page is still
        // created.
        viewPager.setOffscreenPageLimit(0);
        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The sent tab maps to page 0 and the received tab to page 1, and the jumps are
                // not animated.
                switch (checkedId) {
                    case R.id.f_space_like_mecollect:
                        viewPager.setSwitch(true);
                        viewPager.setCurrentItem(0,false);
                        break;
                    case R.id.f_space_like_collectme:
                        viewPager.setSwitch(true);
                        viewPager.setCurrentItem(1,false);
                        break;
                }
            }
        });
        // If the received tab was not already checked, checking it fires the listener above, which
        // turns the switch on and moves to page 1; the next call repeats that move.
        tabGroup.check(R.id.f_space_like_collectme);
        viewPager.setCurrentItem(1,false);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("ValidFragment")
    final class GiftListFragment extends BaseLoadingFragment implements ISpaceGiftView {
        private boolean sentGifts;
        SpaceGiftPresenter presenter;

        public GiftListFragment(boolean sentGifts) {
            this.sentGifts = sentGifts;
        }

        @Override
        protected View createEmptyView() {
            TextView emptyTextView = (TextView) UIUtils.inflate(R.layout.empty_textview);
            emptyTextView.setText("暂无礼物");
            return emptyTextView;
        }

        @Override
        protected void load() {
            // A new presenter is created on every load, so each reload starts a fresh request.
            presenter = new SpaceGiftPresenter(this);
            if (sentGifts) {
                presenter.getUserSendGiftList();
            } else {
                presenter.getUserReceiveGiftList("");
            }
        }

        @Override
        public void refreshUserSendGiftView(List<UserSendGiftView> userSendGiftViews) {
            onLoadFinish(userSendGiftViews);
        }

        /**
         * Failures pass null, which createLoadedView turns into the empty list with the no-gifts
         * hint.
         */
        @Override
        public void onGetUserSendGiftViewFail() {
            onLoadFinish(null);
        }

        @Override
        public void refreshUserReceiveGiftView(List<UserReceiveGiftView> userReceiveGiftViews, List<UserReceiveGiftView> userReceiveGiftViewList, int totalCount) {
            onLoadFinish(userReceiveGiftViews);
        }

        @Override
        public void onGetUserReceiveGiftViewFail() {
            onLoadFinish(null);
        }

        /**
         * Null data gives an empty list with the no-gifts hint. A List gets an adapter and updates
         * the tab text, so three sent gifts make the sent label end in (3). Data that is not a
         * List leaves an empty white list.
         */
        @Override
        protected View createLoadedView(Object data) {
            ListView giftListView = ViewUtil.getDefaultListView(UIUtils.getContext());
            giftListView.setBackgroundColor(Color.WHITE);
            if (null == data) {
                ViewUtil.setltListViewEmptyView(giftListView, "暂无礼物");
            } else {
                if (sentGifts) {
                    if (data instanceof List) {
                        List<UserSendGiftView> gifts = (List<UserSendGiftView>) data;
                        giftListView.setAdapter(new SendedGiftAdapter(giftListView, gifts));
                        sendTab.setText("送出的礼物(" + gifts.size() + ")");
                    }
                } else {
                    if (data instanceof List) {
                        List<UserReceiveGiftView> gifts = (List<UserReceiveGiftView>) data;
                        giftListView.setAdapter(new ReceivedGiftAdapter(giftListView, gifts));
                        receiveTab.setText("收到的礼物(" + gifts.size() + ")");
                    }
                }
            }
            return giftListView;
        }

        /**
         * An empty list, unlike the null passed on failure, goes through the adapter branch, so
         * the tab label shows (0).
         */
        @Override
        public void onSendedGiftListNull() {
            onLoadFinish(Collections.<UserSendGiftView>emptyList());
        }

        @Override
        public void onReceivedGiftListNull() {
            onLoadFinish(Collections.<UserReceiveGiftView>emptyList());
        }

        final class ReceivedGiftAdapter extends DefaultAdapter<UserReceiveGiftView> {

            public ReceivedGiftAdapter(AbsListView view, List<UserReceiveGiftView> list) {
                super(view, list);
            }

            @Override
            protected BaseHolder getHolder() {
                return new SpaceReceiveGiftHolder(false);
            }

            /**
             * Both adapters return false here, so each list is treated as complete after the first
             * load.
             */
            @Override
            public boolean hasMore() {
                return false;
            }
        }

        final class SendedGiftAdapter extends DefaultAdapter<UserSendGiftView> {

            public SendedGiftAdapter(AbsListView view, List<UserSendGiftView> list) {
                super(view, list);
            }

            @Override
            protected BaseHolder getHolder() {
                return new SpaceGiftSendedHolder(true);
            }

            @Override
            public boolean hasMore() {
                return false;
            }
        }
    }

    /**
     * A fixed two-page adapter: position 0 is the sent list and position 1 the received list.
     * FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so the
     * two fields point to the most recently created pages.
     */
    final class GiftPagerAdapter extends FragmentPagerAdapter {

        public GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any other position returns null; getCount keeps positions to 0 and 1.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    sentFragment = new GiftListFragment(true);
                    fragment = sentFragment;
                    break;
                case 1:
                    receivedFragment = new GiftListFragment(false);
                    fragment = receivedFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
