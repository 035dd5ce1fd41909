/*
 * Shows a list of reward orders handed in through the fragment arguments, and tapping an order
 * opens its reward list if the local store holds matching rewards. A single list object is shared
 * with RewardListAdapter, so `loadList` and the EventBus handler `onRewardCommitEvent` change that
 * list in place and then notify the adapter. The start button shows a progress dialog and asks
 * RewardThemePresenter for themes, and `loadTheme` takes the result and opens the theme selection
 * screen. The scroll callbacks show or hide a top bar depending on scroll direction, and always
 * hide it when the list is back at its first item.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.reward.RewardListAdapter;
import com.midenix.peanut.dao.RewardDao;
import com.midenix.peanut.event.RewardCommitEvent;
import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.bean.reward.ManOrderView;
import com.midenix.peanut.presenter.reward.RewardThemePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.RewardThemeUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.reward.RewardThemeSelectActivity;
import com.midenix.peanut.view.reward.IRewardListView;
import com.midenix.peanut.view.reward.IRewardThemeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RewardMainListFragment extends BaseFragment implements View.OnClickListener,
        AbsListView.OnScrollListener, IRewardListView, IRewardThemeView {
    /**
     * Argument key under which `onViewCreated` expects a serializable List of ManOrderView.
     */
    public static final String REWARD_LIST = "reward_list";
    private ListView listView;
    private RewardListAdapter adapter;
    /**
     * Replaced in `onViewCreated` by the list from the arguments, and the adapter is built on that
     * same object, so later updates must change it in place rather than assign a new list.
     */
    private List<ManOrderView> rewardList = new ArrayList<>();
    private LinearLayout topLayout;
    /**
     * True only while the user is dragging the list (`SCROLL_STATE_TOUCH_SCROLL`); idle and fling
     * both reset it.
     */
    private boolean isScrolling = false;
    private GestureDetector gestureDetector;

    /**
     * Vertical distance in pixels between the down event and the current event that
     * `gestureListener.onScroll` compares against.
     */
    private int swipeThreshold = 200;
    private RewardThemePresenter presenter;

    private int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_reward_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for `onRewardCommitEvent`; the matching unregister is in `onDestroyView`, so
        // the subscription lasts only as long as the view.
        EventBus.getDefault().register(this);
        presenter = new RewardThemePresenter(this);
        listView = (ListView) view.findViewById(R.id.list_reward);
        topLayout = (LinearLayout) view.findViewById(R.id.top_layout);
        listView.setOnScrollListener(this);
        view.findViewById(R.id.start_btn).setOnClickListener(this);

        // Requires arguments to be set; if they hold no list under REWARD_LIST, no adapter or item
        // click listener is created.
        rewardList = (List<ManOrderView>) getArguments().getSerializable(REWARD_LIST);
        if (rewardList != null) {
            // One timestamp is read for the whole loop so every order gets the same base, and
            // endTime is an absolute deadline: a timeRemaining of 60000 read at time T gives T +
            // 60000.
            long currentTime = System.currentTimeMillis();
            for (ManOrderView manOrderView : rewardList) {
                manOrderView.endTime =manOrderView.timeRemaining+currentTime;
            }
            adapter = new RewardListAdapter(getActivity(), rewardList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Counts stored rewards for this order's guid with read state "2", and opens
                    // the reward list only when that count is nonzero, passing the remaining
                    // milliseconds recomputed as endTime minus the current time.
                    long count = RewardDao.findRewardCountByReadState(getActivity(), "2", rewardList.get(position).guid);
                    if (count != 0) {
                        IntentUtils.startGetRewardListActivity(getActivity(), rewardList.get(position).guid,rewardList.get(position).endTime - System.currentTimeMillis());
                    }
                }
            });
        }
    }


    @Subscribe
    public void onRewardCommitEvent(RewardCommitEvent event) {
        String guid = event.getGuid();
        // Ignores events without a guid, and events that arrive when no adapter was built because
        // the arguments had no list.
        if (guid != null && adapter != null) {
            for (Iterator<ManOrderView> iterator = rewardList.iterator(); iterator.hasNext(); ) {
                ManOrderView manOrderView = iterator.next();
                if (manOrderView.guid.equals(guid)) {
                    // Removing through the iterator is what allows deletion during the loop; every
                    // entry with that guid is dropped, not just the first.
                    iterator.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The adapter is built in onViewCreated, so its observers go with the view.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void loadList(List<ManOrderView> rewardList) {
        this.rewardList.clear();
        this.rewardList.addAll(rewardList);
        // Fails if no adapter was built in `onViewCreated`.
        adapter.notifyDataSetChanged();
    }

    /**
     * Every callback returns false, so this listener never marks a touch as consumed.
     */
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1.getY() - e2.getY() > swipeThreshold && Math.abs(distanceY) > 1) {


            } else if (e2.getY() - e1.getY() > swipeThreshold && Math.abs(distanceY) > 1) {


            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * First visible position recorded the last time `onScroll` changed the top bar; comparing it
     * to the new position tells the scroll direction.
     */
    private int lastFirstVisible = 0;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_btn:
                // The progress dialog stays up while the presenter fetches themes; the result
                // comes back through `loadTheme`.
                UmsAgentManager.clickTeaseNow();
                DialogUtils.showProgressFragment("", getFragmentManager());
                presenter.getRewardTheme();
                break;
        }
    }


    @Override
    public void loadTheme(List<RewardTheme> rewardThemes) {
        UmsAgentManager.createTeaseTheme();
        // The themes go to RewardThemeUtil rather than into the Intent, which carries no extras
        // for RewardThemeSelectActivity.
        RewardThemeUtil.setData(rewardThemes);
        startActivity(new Intent(getActivity(), RewardThemeSelectActivity.class));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isScrolling = false;
                // When scrolling stops, checks again whether the list is at the top so the bar
                // does not stay visible there.
                hideTopLayoutIfAtTop();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isScrolling = true;
                break;
            case SCROLL_STATE_FLING:
                isScrolling = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position 0 is skipped and never stored, and `hideTopLayoutIfAtTop` covers it. Example:
        // lastFirstVisible 3, new first item 5, so the bar shows; moving back to 4 hides it.
        if (firstVisibleItem != lastFirstVisible && firstVisibleItem != 0) {
            if (firstVisibleItem > lastFirstVisible) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
            lastFirstVisible = firstVisibleItem;
        }
        hideTopLayoutIfAtTop();
    }

    private void hideTopLayoutIfAtTop() {
        // Reads the ListView's own first visible position, so it works from
        // `onScrollStateChanged`, which has no position argument.
        if (listView.getFirstVisiblePosition() == 0) {
            topLayout.setVisibility(View.GONE);
        }
    }
}
